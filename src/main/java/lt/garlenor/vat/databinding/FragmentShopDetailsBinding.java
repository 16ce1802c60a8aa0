/*
 * Declares typed fields for the 19 views of the shop-details layout, the bindable shop and
 * showGalleryButtons variables, and static factories. A concrete subclass implements both setters.
 * Each inflate and bind overload forwards to ViewDataBinding with the fragment_shop_details layout
 * id, using the default component when none is given.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.garlenor.vat.model.object.MapShop;
import lt.garlenor.vat.widget.Gallery;
import lt.garlenor.vat.widget.RefundTable;

public abstract class FragmentShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final WebView description;

  @NonNull
  public final TextView distanceTo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ConstraintLayout infoBlock;

  @NonNull
  public final TextView isOpen;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout offers;

  @NonNull
  public final TextView offersTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RefundTable refundTable;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView workingHours;

  /**
   * Nullable; stays null until setShop is called, so the subclass's bindings must handle a missing
   * shop.
   */
  @Bindable
  protected MapShop mShop;

  /**
   * A primitive that defaults to false until it is set.
   */
  @Bindable
  protected boolean mShowGalleryButtons;

  protected FragmentShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, View back, Barrier barrier, ImageButton close, WebView description,
      TextView distanceTo, View divider, TextView emptyMessage, Gallery gallery,
      RelativeLayout header, ConstraintLayout infoBlock, TextView isOpen, RecyclerView list,
      RelativeLayout offers, TextView offersTitle, TextView phone, RefundTable refundTable,
      Space space, TextView workingHours) {
    // The fields are only assigned here; this layout has no included binding, so nothing is
    // registered with setContainedBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.barrier = barrier;
    this.close = close;
    this.description = description;
    this.distanceTo = distanceTo;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.gallery = gallery;
    this.header = header;
    this.infoBlock = infoBlock;
    this.isOpen = isOpen;
    this.list = list;
    this.offers = offers;
    this.offersTitle = offersTitle;
    this.phone = phone;
    this.refundTable = refundTable;
    this.space = space;
    this.workingHours = workingHours;
  }

  /**
   * Implementations store the shop and request a rebind; views change only on the next binding
   * pass.
   */
  public abstract void setShop(@Nullable MapShop shop);

  @Nullable
  public MapShop getShop() {
    return mShop;
  }

  /**
   * As with setShop, the change shows only after the next rebind.
   */
  public abstract void setShowGalleryButtons(boolean showGalleryButtons);

  public boolean getShowGalleryButtons() {
    return mShowGalleryButtons;
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentShopDetailsBinding>inflateInternal(inflater, lt.garlenor.vat.R.layout.fragment_shop_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller must attach its root view.
    return ViewDataBinding.<FragmentShopDetailsBinding>inflateInternal(inflater, lt.garlenor.vat.R.layout.fragment_shop_details, null, false, component);
  }

  public static FragmentShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_shop_details.
    return (FragmentShopDetailsBinding)bind(component, view, lt.garlenor.vat.R.layout.fragment_shop_details);
  }
}
