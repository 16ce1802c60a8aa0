/*
 * Exposes fourteen id-carrying views of the fragment_registration_personal_info layout as public
 * final fields. These include the text inputs, help and visibility image buttons, a country code
 * picker with its overlay button, and the next-step button. The protected constructor assigns each
 * field once from views a subclass has already located. The static factories either inflate
 * R.layout.fragment_registration_personal_info through ViewDataBinding.inflateInternal or attach
 * to an existing root through ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so callers normally need only the inflater or the view.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import lt.garlenor.vat.R;

@SuppressWarnings("unused")
public abstract class FragmentRegistrationPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button ccpOverlay;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageButton firstNameHelp;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final ImageButton lastNameHelp;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final EditText mobilePhoneInput;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ConstraintLayout passwordInputWrapper;

  @NonNull
  public final ConstraintLayout phoneNumberWithCodeView;

  /**
   * Typed as the picker widget itself, so its own API is available directly on the field.
   */
  @NonNull
  public final CountryCodePicker registrationCcp;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final ImageButton showPassword;

  /**
   * Arguments follow field names alphabetically. Five share EditText, three share ImageButton and
   * two share ConstraintLayout, so a swapped pair still compiles and silently binds the wrong
   * view.
   */
  protected FragmentRegistrationPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button ccpOverlay, EditText emailInput, ImageButton firstNameHelp,
      EditText firstNameInput, ImageButton lastNameHelp, EditText lastNameInput,
      EditText mobilePhoneInput, Button nextStepButton, EditText passwordInput,
      ConstraintLayout passwordInputWrapper, ConstraintLayout phoneNumberWithCodeView,
      CountryCodePicker registrationCcp, LinearLayout scrollView, ImageButton showPassword) {
    // The base class records the component, root and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccpOverlay = ccpOverlay;
    this.emailInput = emailInput;
    this.firstNameHelp = firstNameHelp;
    this.firstNameInput = firstNameInput;
    this.lastNameHelp = lastNameHelp;
    this.lastNameInput = lastNameInput;
    this.mobilePhoneInput = mobilePhoneInput;
    this.nextStepButton = nextStepButton;
    this.passwordInput = passwordInput;
    this.passwordInputWrapper = passwordInputWrapper;
    this.phoneNumberWithCodeView = phoneNumberWithCodeView;
    this.registrationCcp = registrationCcp;
    this.scrollView = scrollView;
    this.showPassword = showPassword;
  }

  @NonNull
  public static FragmentRegistrationPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping parent and attach
    // handling in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds. The type argument holds
    // only for fragment_registration_personal_info.
    return ViewDataBinding.<FragmentRegistrationPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_registration_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentRegistrationPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_registration_personal_info, null, false, component);
  }

  public static FragmentRegistrationPersonalInfoBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding. The cast relies on the layout id mapping to this
    // class, and view is expected to be the root of this layout.
    return (FragmentRegistrationPersonalInfoBinding) bind(component, view, R.layout.fragment_registration_personal_info);
  }
}
