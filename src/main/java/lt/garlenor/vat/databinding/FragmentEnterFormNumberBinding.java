/*
 * Declares the typed handle for the enter-form-number layout. It exposes six view fields, assigned
 * once in the constructor, and has no bindable variables, so callers use it only for direct view
 * access. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_enter_form_number, falling back to the default binding component. bind wraps a
 * view that is already inflated and casts the result.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class FragmentEnterFormNumberBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText formNo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  /**
   * Views are matched positionally: the subclass passes its array slots in this exact order, so
   * the parameter order cannot change on one side alone. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentEnterFormNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View back, TextView cancel, EditText formNo, ImageView logo,
      Button submit, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.formNo = formNo;
    this.logo = logo;
    this.submit = submit;
    this.text = text;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and the view is attached to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentEnterFormNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnterFormNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterFormNumberBinding>inflateInternal(inflater, R.layout.fragment_enter_form_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentEnterFormNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnterFormNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterFormNumberBinding>inflateInternal(inflater, R.layout.fragment_enter_form_number, null, false, component);
  }

  /**
   * For a view already inflated from fragment_enter_form_number; the layout id selects the
   * binding, and the result is cast to this type.
   */
  public static FragmentEnterFormNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterFormNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEnterFormNumberBinding)bind(component, view, R.layout.fragment_enter_form_number);
  }
}
