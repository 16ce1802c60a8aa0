/*
 * Holds typed, non-null references to the fifteen id-carrying views of the
 * fragment_registration_address_info layout. Instances are created either by inflating that layout
 * or by binding a view already inflated from it. The fields are set once, in the protected
 * constructor, which a subclass calls with views already located in the tree. Every static factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_registration_address_info. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

@SuppressWarnings("unused")
public abstract class FragmentRegistrationAddressInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final ImageView countryDropdown;

  @NonNull
  public final EditText countryInput;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for currencyOverlay.
   */
  @NonNull
  public final View countryOverlay;

  @NonNull
  public final EditText currencyInput;

  @NonNull
  public final View currencyOverlay;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText passportNumberInput;

  @NonNull
  public final EditText permanentAddressInput;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final EditText postalCodeInput;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ConstraintLayout termsContainer;

  /**
   * Parameters come in alphabetical order of field name, not layout order. A subclass must pass
   * each view in the matching position: five share the type EditText, so a swap would still
   * compile and bind the wrong input.
   */
  protected FragmentRegistrationAddressInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkbox, EditText cityInput, ImageView countryDropdown,
      EditText countryInput, View countryOverlay, EditText currencyInput, View currencyOverlay,
      ImageView dropdown, LinearLayout linearLayout, EditText passportNumberInput,
      EditText permanentAddressInput, TextView policyText, EditText postalCodeInput,
      Button registerButton, ConstraintLayout termsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.cityInput = cityInput;
    this.countryDropdown = countryDropdown;
    this.countryInput = countryInput;
    this.countryOverlay = countryOverlay;
    this.currencyInput = currencyInput;
    this.currencyOverlay = currencyOverlay;
    this.dropdown = dropdown;
    this.linearLayout = linearLayout;
    this.passportNumberInput = passportNumberInput;
    this.permanentAddressInput = permanentAddressInput;
    this.policyText = policyText;
    this.postalCodeInput = postalCodeInput;
    this.registerButton = registerButton;
    this.termsContainer = termsContainer;
  }

  @NonNull
  public static FragmentRegistrationAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is valid only because this layout id resolves to this binding type.
    // Another id would fail at runtime.
    return ViewDataBinding.<FragmentRegistrationAddressInfoBinding>inflateInternal(inflater, R.layout.fragment_registration_address_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller receives a detached root to add itself.
    return ViewDataBinding.<FragmentRegistrationAddressInfoBinding>inflateInternal(inflater, R.layout.fragment_registration_address_info, null, false, component);
  }

  public static FragmentRegistrationAddressInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationAddressInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id maps to this class. view is expected to be the root
    // of this layout.
    return (FragmentRegistrationAddressInfoBinding) bind(component, view, R.layout.fragment_registration_address_info);
  }
}
