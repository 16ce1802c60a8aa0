/*
 * Gives typed access to the four views of one shop row and to the MapShop it shows. Every static
 * inflate and bind path ends in ViewDataBinding with the item_shop_offer_holder layout id, and
 * uses the default component unless a caller passes one. The concrete subclass returned from those
 * calls fills the final view fields through the protected constructor and implements setShop.
 * Callers read distanceToShop, shopAddress and shopName directly and append offer views to
 * offersHolder, while getShop returns mShop as it stands.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.MapShop;

/**
 * View holder for item_shop_offer_holder with one shop variable. The adapter adds one
 * item_shop_offer view per offer to offersHolder.
 */
public abstract class ItemShopOfferHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceToShop;

  @NonNull
  public final LinearLayout offersHolder;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  /**
   * Protected so the concrete subclass can assign it when setShop is called; as an object field it
   * starts as null, so getShop returns null until it is set.
   */
  @Bindable
  protected MapShop mShop;

  /**
   * The view arguments come from the inflated hierarchy and are stored once; the fields are final,
   * so a binding stays tied to the views it was built with.
   */
  protected ItemShopOfferHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distanceToShop, LinearLayout offersHolder, TextView shopAddress, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceToShop = distanceToShop;
    this.offersHolder = offersHolder;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  /**
   * Abstract here, so the subclass decides how the shop reaches the views; the annotation allows
   * null.
   */
  public abstract void setShop(@Nullable MapShop shop);

  @Nullable
  public MapShop getShop() {
    return mShop;
  }

  @NonNull
  public static ItemShopOfferHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_shop_offer_holder. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopOfferHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopOfferHolderBinding>inflateInternal(inflater, R.layout.item_shop_offer_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopOfferHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopOfferHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent and no layout
    // params from one, so whoever adds it to a container must supply them.
    return ViewDataBinding.<ItemShopOfferHolderBinding>inflateInternal(inflater, R.layout.item_shop_offer_holder, null, false, component);
  }

  /**
   * The view must be the root of a item_shop_offer_holder layout, because the result is cast to
   * this type.
   */
  public static ItemShopOfferHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopOfferHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopOfferHolderBinding)bind(component, view, R.layout.item_shop_offer_holder);
  }
}
