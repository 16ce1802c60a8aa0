/*
 * Exposes typed handles to the item_shop_offer views and a bindable ShopOffer, plus static entry
 * points to inflate the layout or attach to an existing view. The subclass constructor assigns
 * endsIn and offerContent once. setOffer is abstract, so refreshing the views on a new offer is
 * left to the subclass. Overloads without a component pass DataBindingUtil's default component to
 * the variants that take one.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.ShopOffer;

public abstract class ItemShopOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView endsIn;

  @NonNull
  public final TextView offerContent;

  /**
   * Written by the subclass's setOffer and returned as is by getOffer; null until set.
   */
  @Bindable
  protected ShopOffer mOffer;

  protected ItemShopOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endsIn, TextView offerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endsIn = endsIn;
    this.offerContent = offerContent;
  }

  public abstract void setOffer(@Nullable ShopOffer offer);

  @Nullable
  public ShopOffer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ItemShopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopOfferBinding>inflateInternal(inflater, R.layout.item_shop_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned view.
    return ViewDataBinding.<ItemShopOfferBinding>inflateInternal(inflater, R.layout.item_shop_offer, null, false, component);
  }

  public static ItemShopOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id; the cast holds for a view inflated from
    // item_shop_offer.
    return (ItemShopOfferBinding)bind(component, view, R.layout.item_shop_offer);
  }
}
