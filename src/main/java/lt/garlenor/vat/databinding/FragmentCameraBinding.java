/*
 * Declares the camera screen's binding. It has a public final field for each view of the
 * fragment_camera layout, including two nested action bar bindings, and the title and hint strings
 * the screen shows. The setters for those strings are abstract, so the concrete binding can mark
 * them dirty and schedule a rebind; the getters read the stored fields directly. The static
 * inflate and bind methods create a binding for that layout or attach one to it, with or without
 * an explicit binding component.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wonderkiln.camerakit.CameraView;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.ProgressLine;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final View botOverlay;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CameraActionBarBinding cameraActionBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final PhotoActionBarBinding photoActionBar;

  @NonNull
  public final ProgressLine progressLine;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topOverlay;

  /**
   * Holds the last value passed to setTitle. Only the subclass setter writes it, so getTitle
   * returns null until then. mHint below works the same way for setHint.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mHint;

  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, View botOverlay, CameraView camera, CameraActionBarBinding cameraActionBar,
      TextView cancel, TextView hintView, ImageView photo, PhotoActionBarBinding photoActionBar,
      ProgressLine progressLine, TextView titleView, View topOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.botOverlay = botOverlay;
    this.camera = camera;
    this.cameraActionBar = cameraActionBar;
    // Registers the included camera action bar as a child of this binding, so its rebinds are
    // handled through this one. The photo action bar below is linked the same way.
    setContainedBinding(this.cameraActionBar);
    this.cancel = cancel;
    this.hintView = hintView;
    this.photo = photo;
    this.photoActionBar = photoActionBar;
    setContainedBinding(this.photoActionBar);
    this.progressLine = progressLine;
    this.titleView = titleView;
    this.topOverlay = topOverlay;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_camera into root. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_camera layout for this lookup to give this
    // binding type.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
