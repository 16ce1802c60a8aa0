package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View holder for fragment_quick_menu: four menu entries, a close button and the included get-help
 * button, whose count variable the caller sets directly.
 */
public abstract class FragmentQuickMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView findCustoms;

  @NonNull
  public final ButtonGetHelpBinding getHelp;

  @NonNull
  public final TextView refundNow;

  @NonNull
  public final TextView watchTutorial;

  protected FragmentQuickMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, TextView findCustoms, ButtonGetHelpBinding getHelp, TextView refundNow,
      TextView watchTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.findCustoms = findCustoms;
    this.getHelp = getHelp;
    // Makes this binding the container of the included button, so its bindings run as part of this
    // binding's passes.
    setContainedBinding(this.getHelp);
    this.refundNow = refundNow;
    this.watchTutorial = watchTutorial;
  }

  @NonNull
  public static FragmentQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_quick_menu. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickMenuBinding>inflateInternal(inflater, R.layout.fragment_quick_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<FragmentQuickMenuBinding>inflateInternal(inflater, R.layout.fragment_quick_menu, null, false, component);
  }

  /**
   * The view must be the root of a fragment_quick_menu layout, because the result is cast to this
   * type.
   */
  public static FragmentQuickMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickMenuBinding)bind(component, view, R.layout.fragment_quick_menu);
  }
}
