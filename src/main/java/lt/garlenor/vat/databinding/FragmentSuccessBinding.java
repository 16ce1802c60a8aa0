/*
 * Holds typed references to the seven views of the fragment_success layout, among them the
 * goToRefunds button, rootLayout and the custom Title widget. Callers get an instance either from
 * inflate, which builds a new tree through inflateInternal, or from bind, which wraps a tree
 * already inflated. The overloads without a component supply DataBindingUtil's default component.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.Title;

public abstract class FragmentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button goToRefunds;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout infoBoxContainer;

  @NonNull
  public final TextView payoutText;

  @NonNull
  public final TextView payoutTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Title title;

  /**
   * Arguments are taken by position, so their order must match the order of the casts in the
   * subclass constructor; each field is assigned once.
   */
  protected FragmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goToRefunds, ImageView icon, ConstraintLayout infoBoxContainer, TextView payoutText,
      TextView payoutTitle, ConstraintLayout rootLayout, Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToRefunds = goToRefunds;
    this.icon = icon;
    this.infoBoxContainer = infoBoxContainer;
    this.payoutText = payoutText;
    this.payoutTitle = payoutTitle;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, which may be null.
    return ViewDataBinding.<FragmentSuccessBinding>inflateInternal(inflater, R.layout.fragment_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach.
    return ViewDataBinding.<FragmentSuccessBinding>inflateInternal(inflater, R.layout.fragment_success, null, false, component);
  }

  public static FragmentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of fragment_success.
    return (FragmentSuccessBinding)bind(component, view, R.layout.fragment_success);
  }
}
