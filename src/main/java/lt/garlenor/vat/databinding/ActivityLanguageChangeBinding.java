/*
 * Holds typed references to the language change layout's back button, title widget and
 * RecyclerView list. Static factories inflate R.layout.activity_language_change or attach to an
 * already inflated root. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on. The layout binds no data variables, so filling the list is left to code that holds this
 * object.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.Title;

public abstract class ActivityLanguageChangeBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  /**
   * No adapter is set here. The list shows nothing until caller code attaches one.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Title title;

  /**
   * The views are received already cast by a subclass and stored unchanged.
   */
  protected ActivityLanguageChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, RecyclerView listView, Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
    this.title = title;
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates so both overloads reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityLanguageChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the hierarchy joins root. With false, root supplies only layout
    // parameters.
    return ViewDataBinding.<ActivityLanguageChangeBinding>inflateInternal(inflater, R.layout.activity_language_change, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityLanguageChangeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null root and false give a detached hierarchy with no parent layout parameters.
    return ViewDataBinding.<ActivityLanguageChangeBinding>inflateInternal(inflater, R.layout.activity_language_change, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLanguageChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityLanguageChangeBinding bind(View view, Object bindingComponent) {
    // The view must be the root of an inflated activity_language_change layout for the cast to
    // hold.
    return (ActivityLanguageChangeBinding)bind(bindingComponent, view, R.layout.activity_language_change);
  }
}
