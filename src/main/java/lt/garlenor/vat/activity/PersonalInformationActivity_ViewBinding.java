/*
 * Looks up the views of PersonalInformationActivity by id, stores them in the activity's fields
 * and wires the save and back buttons to its methods; unbind undoes both. The constructor must run
 * after the layout is in place, and unbind at most once, after which the activity's view fields
 * are null. The two view fields of this class hold the clicked buttons only so unbind can reach
 * them again.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import lt.garlenor.vat.R;

/**
 * Binds PersonalInformationActivity's input fields, overlays and containers, and the save and back
 * button clicks.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private PersonalInformationActivity target;

  private View view2131297018;

  private View view2131296365;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Searches from the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type.
    target.inputFieldsContainer = Utils.findRequiredView(source, R.id.inputFieldContainer, "field 'inputFieldsContainer'");
    // The quoted text names the member in the message thrown when a lookup fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.mobilePhoneInput, "field 'mPhoneNumber'", EditText.class);
    target.mCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.registrationCcp, "field 'mCountryCodePicker'", CountryCodePicker.class);
    target.mCcpOverlay = Utils.findRequiredViewAsType(source, R.id.ccp_overlay, "field 'mCcpOverlay'", Button.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.countryInput, "field 'mCountry'", EditText.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currencyInput, "field 'mCurrency'", EditText.class);
    // The overlays are declared as plain View, so no cast is needed.
    target.mCountryOverlayClick = Utils.findRequiredView(source, R.id.countryOverlay, "field 'mCountryOverlayClick'");
    target.mCurrencyOverlayClick = Utils.findRequiredView(source, R.id.currencyOverlay, "field 'mCurrencyOverlayClick'");
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'mEmail'", EditText.class);
    target.mPartnerId = Utils.findRequiredViewAsType(source, R.id.partnerCodeInput, "field 'mPartnerId'", EditText.class);
    target.mPassportNumber = Utils.findRequiredViewAsType(source, R.id.passportNumberInput, "field 'mPassportNumber'", EditText.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstNameInput, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.lastNameInput, "field 'mLastName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.permanentAddressInput, "field 'mAddress'", EditText.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.cityInput, "field 'mCity'", EditText.class);
    target.mPostalCode = Utils.findRequiredViewAsType(source, R.id.postalCodeInput, "field 'mPostalCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'mPassword'", EditText.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // The save button is looked up only to attach a listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveUserInformation'");
    // Kept so unbind can detach the listener from this exact view.
    view2131297018 = view;
    // The debouncing listener drops quick repeat taps, so one tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured target, not this.target, so it does not depend on whether
        // this binding has been released.
        target.saveUserInformation();
      }
    });
    // Same pattern as the save button: the view is stored, then given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPress'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reset
    // below.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the layout; any later
    // access in the activity sees null.
    target.inputFieldsContainer = null;
    target.mScrollView = null;
    target.mPhoneNumber = null;
    target.mCountryCodePicker = null;
    target.mCcpOverlay = null;
    target.mCountry = null;
    target.mCurrency = null;
    target.mCountryOverlayClick = null;
    target.mCurrencyOverlayClick = null;
    target.mEmail = null;
    target.mPartnerId = null;
    target.mPassportNumber = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mAddress = null;
    target.mCity = null;
    target.mPostalCode = null;
    target.mPassword = null;
    target.rootLayout = null;

    // Detaches the listeners so the views no longer keep the activity reachable.
    view2131297018.setOnClickListener(null);
    // Cleared after detaching so this binding keeps no reference to the view either.
    view2131297018 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
