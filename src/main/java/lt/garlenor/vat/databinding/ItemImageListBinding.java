/*
 * Exposes typed handles to the item_image_list views and two bindable variables, position and
 * data, plus static entry points that inflate the layout or attach to an existing view. The
 * subclass constructor assigns the six view fields once, so they never change for the binding's
 * lifetime. Getters read the protected fields directly, while the setters are abstract, so whether
 * a change redraws anything is decided by the subclass. Overloads without a component pass
 * DataBindingUtil's default component to the variants that take one. The two-argument inflate
 * builds the view with no parent and does not attach it.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.adapter.ImageListData;

public abstract class ItemImageListBinding extends ViewDataBinding {
  /**
   * Held only so its instance is reachable; the subclass binds no value to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView distanceToShop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView notCcShop;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  /**
   * Written by the subclass's setPosition and returned as is by getPosition; null when never set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Source of all text, image and visibility values shown in the row; null when never set.
   */
  @Bindable
  protected ImageListData mData;

  protected ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView distanceToShop, ImageView image, ImageView notCcShop,
      TextView shopAddress, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.distanceToShop = distanceToShop;
    this.image = image;
    this.notCcShop = notCcShop;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable ImageListData data);

  @Nullable
  public ImageListData getData() {
    return mData;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller needs no component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned view is not added to root, and the caller must add it.
    return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, R.layout.item_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflater cannot apply the XML root's layout params against a
    // container, and the caller must place the view.
    return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, R.layout.item_image_list, null, false, component);
  }

  public static ItemImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this layout id; the cast holds for a
    // view inflated from item_image_list.
    return (ItemImageListBinding)bind(component, view, R.layout.item_image_list);
  }
}
