package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View holder for image_rejected_view with one message variable, shown above the action button.
 */
public abstract class ImageRejectedViewBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @Bindable
  protected String mMessage;

  protected ImageRejectedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ImageRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates image_rejected_view. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageRejectedViewBinding>inflateInternal(inflater, R.layout.image_rejected_view, root, attachToRoot, component);
  }

  @NonNull
  public static ImageRejectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<ImageRejectedViewBinding>inflateInternal(inflater, R.layout.image_rejected_view, null, false, component);
  }

  /**
   * The view must be the root of a image_rejected_view layout, because the result is cast to this
   * type.
   */
  public static ImageRejectedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageRejectedViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageRejectedViewBinding)bind(component, view, R.layout.image_rejected_view);
  }
}
