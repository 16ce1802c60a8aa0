/*
 * Holds typed references to the views of the bank information layout and to the User shown in it,
 * and creates those references either by inflating R.layout.activity_bank_information or by
 * attaching to a view that already holds that layout. Each inflate or bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one,
 * which calls ViewDataBinding.inflateInternal or bind. The constructor stores views that a
 * subclass has already located. setUser is abstract, so the subclass decides how a new User
 * schedules the refresh of the text fields, and getUser returns whatever that subclass last stored
 * in mUser.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.User;
import lt.garlenor.vat.widget.Title;

public abstract class ActivityBankInformationBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final View backButton;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final ImageButton beneficiaryExplain;

  @NonNull
  public final EditText beneficiaryInput;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final LinearLayout inputFieldContainer;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageButton swiftExplain;

  @NonNull
  public final EditText swiftInput;

  @NonNull
  public final Title title;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive already cast by the subclass and are stored unchanged.
   */
  protected ActivityBankInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNumber, View backButton, EditText bankName, ImageButton beneficiaryExplain,
      EditText beneficiaryInput, TextView cancel, EditText countryInput,
      LinearLayout inputFieldContainer, Button saveButton, TextView subtitle,
      ImageButton swiftExplain, EditText swiftInput, Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.backButton = backButton;
    this.bankName = bankName;
    this.beneficiaryExplain = beneficiaryExplain;
    this.beneficiaryInput = beneficiaryInput;
    this.cancel = cancel;
    this.countryInput = countryInput;
    this.inputFieldContainer = inputFieldContainer;
    this.saveButton = saveButton;
    this.subtitle = subtitle;
    this.swiftExplain = swiftExplain;
    this.swiftInput = swiftInput;
    this.title = title;
  }

  /**
   * Callers set the User here or through setVariable with BR.user, and the implementation is
   * expected to refresh the bound fields.
   */
  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityBankInformationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The two-step delegation means both overloads share the same inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankInformationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root is used
    // only for layout parameters.
    return ViewDataBinding.<ActivityBankInformationBinding>inflateInternal(inflater, R.layout.activity_bank_information, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBankInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankInformationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null root and false inflate the layout detached, with no parent supplying layout
    // parameters.
    return ViewDataBinding.<ActivityBankInformationBinding>inflateInternal(inflater, R.layout.activity_bank_information, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBankInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankInformationBinding bind(View view, Object bindingComponent) {
    // The view must be the root of an inflated activity_bank_information layout for the cast to
    // hold.
    return (ActivityBankInformationBinding)bind(bindingComponent, view, R.layout.activity_bank_information);
  }
}
