// Stand-in for rilixtech CountryCodePicker: shows the selected dial code; a tap on its click consumer (id
// click_consumer_rly of the app) lists the countries of java.util.Locale with dial codes from libphonenumber.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Wraps a text label showing "+" and the selected dial code in a click consumer that opens the
 * country dialog. A country exists only where libphonenumber gives a nonzero dial code for its
 * upper-cased ISO code, so the dialog skips the rest. A pick relabels, then tells the listener.
 * setDefaultCountryUsingNameCode changes neither selection nor label; an unknown code there makes
 * getDefaultCountryCode throw.
 */
public class CountryCodePicker extends RelativeLayout {
    private final PhoneNumberUtil phoneNumberUtil;
    private final TextView selectedText;
    private Country defaultCountry;
    private Country selectedCountry;
    private OnCountryChangeListener onCountryChangeListener;

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        RelativeLayout clickConsumer = new RelativeLayout(context);
        clickConsumer.setId(getResources().getIdentifier("click_consumer_rly", "id", context.getPackageName()));
        clickConsumer.setOnClickListener(v -> showDialog());
        selectedText = new TextView(context);
        clickConsumer.addView(selectedText);
        addView(clickConsumer);
        // Without a country in the locale the library keeps its own fixed default, India.
        defaultCountry = country(Locale.getDefault().getCountry().isEmpty() ? "IN" : Locale.getDefault().getCountry());
        select(defaultCountry);
    }

    /** The dial code of the default country, e.g. "44". */
    public String getDefaultCountryCode() {
        if (defaultCountry == null) {
            throw new IllegalStateException("No default country");
        }
        return defaultCountry.phoneCode;
    }

    public void setDefaultCountryUsingNameCode(String nameCode) {
        defaultCountry = country(nameCode);
    }

    /** Selects the country with that ISO code (an unknown one is ignored); the listener hears only picks. */
    public void setCountryForNameCode(String nameCode) {
        Country country = country(nameCode);
        if (country != null) {
            select(country);
        }
    }

    public String getSelectedCountryNameCode() {
        return selectedCountry == null ? null : selectedCountry.iso;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        onCountryChangeListener = listener;
    }

    private Country country(String nameCode) {
        if (nameCode == null || nameCode.isEmpty()) {
            return null;
        }
        String iso = nameCode.toUpperCase(Locale.ROOT);
        int code = phoneNumberUtil.getCountryCodeForRegion(iso);
        return code == 0 ? null : new Country(iso, String.valueOf(code), new Locale("", iso).getDisplayCountry());
    }

    private void select(Country country) {
        selectedCountry = country;
        selectedText.setText(country == null ? "" : "+" + country.phoneCode);
    }

    private void showDialog() {
        final List<Country> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            Country country = country(iso);
            if (country != null) {
                countries.add(country);
            }
        }
        Collections.sort(countries, (a, b) -> a.name.compareTo(b.name));
        String[] items = new String[countries.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = countries.get(i).name + " (+" + countries.get(i).phoneCode + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            select(countries.get(which));
            if (onCountryChangeListener != null) {
                onCountryChangeListener.onCountrySelected(countries.get(which));
            }
        }).show();
    }
}
