/*
 * Gives typed access to nine views of the WeChat pay details layout: name, passport, country and
 * WeChat ID fields, a help button, and back, cancel and save controls, plus one bindable User.
 * Each inflate overload ends in inflateInternal with the same layout id, and each bind overload
 * casts what the base bind returns for that id. The shorter forms fill in the default component.
 * The forms without a root inflate with a null parent, unattached. Subclasses must implement
 * setUser.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.User;

/**
 * View holder for fragment_wechat_pay_details with one user variable. The user fills the name,
 * passport and country fields; the caller sets the WeChat ID itself.
 */
public abstract class FragmentWechatPayDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText country;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText passportNo;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText wechatId;

  @NonNull
  public final ImageButton wechatIdHelp;

  /**
   * Starts null, and getUser returns this same reference.
   */
  @Bindable
  protected User mUser;

  /**
   * Stores the views it is handed without checks; the caller must pass them in this parameter
   * order, which is alphabetical by field name rather than layout order.
   */
  protected FragmentWechatPayDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, TextView cancel, EditText country,
      EditText firstName, EditText lastName, EditText passportNo, Button saveButton,
      EditText wechatId, ImageButton wechatIdHelp) {
    // _localFieldCount tells the base class how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancel = cancel;
    this.country = country;
    this.firstName = firstName;
    this.lastName = lastName;
    this.passportNo = passportNo;
    this.saveButton = saveButton;
    this.wechatId = wechatId;
    this.wechatIdHelp = wechatIdHelp;
  }

  /**
   * Abstract, so each concrete subclass decides how the user is stored and which views rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentWechatPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_wechat_pay_details. The root supplies layout params, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWechatPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it straight through.
    return ViewDataBinding.<FragmentWechatPayDetailsBinding>inflateInternal(inflater, R.layout.fragment_wechat_pay_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWechatPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWechatPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentWechatPayDetailsBinding>inflateInternal(inflater, R.layout.fragment_wechat_pay_details, null, false, component);
  }

  /**
   * The view must be the root of a fragment_wechat_pay_details layout, because the result is cast
   * to this type.
   */
  public static FragmentWechatPayDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWechatPayDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWechatPayDetailsBinding)bind(component, view, R.layout.fragment_wechat_pay_details);
  }
}
