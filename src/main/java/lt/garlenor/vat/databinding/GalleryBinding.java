package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.garlenor.vat.R;

/**
 * View holder for gallery with one showGalleryButtons variable. Both arrows share it, so they are
 * shown or hidden together.
 */
public abstract class GalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowLeft;

  @NonNull
  public final ImageButton arrowRight;

  @NonNull
  public final RecyclerView galleryList;

  /**
   * Defaults to false, so the arrows stay GONE until images are set.
   */
  @Bindable
  protected boolean mShowGalleryButtons;

  protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton arrowLeft, ImageButton arrowRight, RecyclerView galleryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.galleryList = galleryList;
  }

  public abstract void setShowGalleryButtons(boolean showGalleryButtons);

  public boolean getShowGalleryButtons() {
    return mShowGalleryButtons;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates gallery. The root supplies layout params, and attachToRoot decides whether the view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryBinding>inflateInternal(inflater, R.layout.gallery, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<GalleryBinding>inflateInternal(inflater, R.layout.gallery, null, false, component);
  }

  /**
   * The view must be the root of a gallery layout, because the result is cast to this type.
   */
  public static GalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryBinding)bind(component, view, R.layout.gallery);
  }
}
