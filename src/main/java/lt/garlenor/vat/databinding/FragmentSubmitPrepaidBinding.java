/*
 * Holds typed references to the eight views of the fragment_submit_prepaid layout, including
 * rootLayout and the custom Title widget. It offers inflate and bind entry points that return the
 * concrete binding: inflate builds a new view tree with inflateInternal, and bind wraps an
 * existing one. Overloads that take no component delegate with DataBindingUtil's default
 * component.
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

public abstract class FragmentSubmitPrepaidBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backButton;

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
  public final Button submit;

  @NonNull
  public final Title title;

  /**
   * Arguments are taken by position, so the order of views here must match the order of the casts
   * in the subclass constructor.
   */
  protected FragmentSubmitPrepaidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, ImageView icon, ConstraintLayout infoBoxContainer,
      TextView payoutText, TextView payoutTitle, ConstraintLayout rootLayout, Button submit,
      Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.icon = icon;
    this.infoBoxContainer = infoBoxContainer;
    this.payoutText = payoutText;
    this.payoutTitle = payoutTitle;
    this.rootLayout = rootLayout;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static FragmentSubmitPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<FragmentSubmitPrepaidBinding>inflateInternal(inflater, R.layout.fragment_submit_prepaid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach.
    return ViewDataBinding.<FragmentSubmitPrepaidBinding>inflateInternal(inflater, R.layout.fragment_submit_prepaid, null, false, component);
  }

  public static FragmentSubmitPrepaidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitPrepaidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of fragment_submit_prepaid.
    return (FragmentSubmitPrepaidBinding)bind(component, view, R.layout.fragment_submit_prepaid);
  }
}
