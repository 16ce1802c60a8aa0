// Stand-in for rilixtech CountryCodePicker: a country with its dial code.
package com.rilixtech.widget.countrycodepicker;

public class Country {
    final String iso;
    final String phoneCode;
    final String name;

    Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
