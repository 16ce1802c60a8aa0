package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for item_filter_button, the filter button that the search list and map layouts
 * include. The including binding shows or hides its root.
 */
public abstract class ItemFilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton filter;

  protected ItemFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton filter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
  }

  @NonNull
  public static ItemFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_filter_button. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterButtonBinding>inflateInternal(inflater, R.layout.item_filter_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<ItemFilterButtonBinding>inflateInternal(inflater, R.layout.item_filter_button, null, false, component);
  }

  /**
   * The view must be the root of a item_filter_button layout, because the result is cast to this
   * type.
   */
  public static ItemFilterButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterButtonBinding)bind(component, view, R.layout.item_filter_button);
  }
}
