/*
 * Holds typed references to the six views of the fragment_singup_id layout and offers two ways to
 * get that holder. The inflate overloads build the layout through inflateInternal, and the bind
 * overloads attach to a view tree that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated variants.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class FragmentSingupIdBinding extends ViewDataBinding {
  @NonNull
  public final EditText idInput;

  @NonNull
  public final LinearLayout idInputHolder;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button scanQr;

  @NonNull
  public final Button skip;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view references are final, so they
   * are fixed here and never reassigned.
   */
  protected FragmentSingupIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idInput, LinearLayout idInputHolder, Button ok, Button scanQr, Button skip,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idInput = idInput;
    this.idInputHolder = idInputHolder;
    this.ok = ok;
    this.scanQr = scanQr;
    this.skip = skip;
    this.text = text;
  }

  @NonNull
  public static FragmentSingupIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingupIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null.
    return ViewDataBinding.<FragmentSingupIdBinding>inflateInternal(inflater, R.layout.fragment_singup_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingupIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingupIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated detached from any container.
    return ViewDataBinding.<FragmentSingupIdBinding>inflateInternal(inflater, R.layout.fragment_singup_id, null, false, component);
  }

  public static FragmentSingupIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingupIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of fragment_singup_id.
    return (FragmentSingupIdBinding)bind(component, view, R.layout.fragment_singup_id);
  }
}
