package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for photo_action_bar, the bar shown under a photo preview, which fragment_camera
 * includes. It declares no variables.
 */
public abstract class PhotoActionBarBinding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final Button retakePhoto;

  protected PhotoActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, Button retakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.retakePhoto = retakePhoto;
  }

  @NonNull
  public static PhotoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates photo_action_bar. The root supplies layout params, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoActionBarBinding>inflateInternal(inflater, R.layout.photo_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<PhotoActionBarBinding>inflateInternal(inflater, R.layout.photo_action_bar, null, false, component);
  }

  /**
   * The view must be the root of a photo_action_bar layout, because the result is cast to this
   * type.
   */
  public static PhotoActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoActionBarBinding)bind(component, view, R.layout.photo_action_bar);
  }
}
