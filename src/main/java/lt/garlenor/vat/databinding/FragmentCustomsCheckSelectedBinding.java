/*
 * Declares the binding for the customs-check-selected screen, as public final fields for five
 * views of the fragment_customs_check_selected layout: two buttons, an info box, a constraint
 * layout and a title widget. It declares no bindable variables, so callers only read views from
 * it. The static inflate overloads create the layout with its binding, and the bind overloads
 * attach a binding to a view already inflated from that layout.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.InfoBox;
import lt.garlenor.vat.widget.Title;

public abstract class FragmentCustomsCheckSelectedBinding extends ViewDataBinding {
  @NonNull
  public final Button goBack;

  @NonNull
  public final Button iAmAt;

  @NonNull
  public final InfoBox infoBoxContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Title title;

  protected FragmentCustomsCheckSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button goBack, Button iAmAt, InfoBox infoBoxContainer,
      ConstraintLayout rootLayout, Title title) {
    // Only stores the five views. No included bindings are declared, so there is no child binding
    // to link.
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.iAmAt = iAmAt;
    this.infoBoxContainer = infoBoxContainer;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentCustomsCheckSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomsCheckSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the inflation itself. When attachToRoot is true the new view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentCustomsCheckSelectedBinding>inflateInternal(inflater, R.layout.fragment_customs_check_selected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomsCheckSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomsCheckSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned binding's root view.
    return ViewDataBinding.<FragmentCustomsCheckSelectedBinding>inflateInternal(inflater, R.layout.fragment_customs_check_selected, null, false, component);
  }

  public static FragmentCustomsCheckSelectedBinding bind(@NonNull View view) {
    // Same lookup as the overload below, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomsCheckSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_customs_check_selected for this lookup to
    // give this binding type.
    return (FragmentCustomsCheckSelectedBinding)bind(component, view, R.layout.fragment_customs_check_selected);
  }
}
