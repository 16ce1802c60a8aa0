/*
 * Gives typed access to the four text views of one receipt row and to the
 * ReceiptListAdapter.ReceiptItem it shows. Every static inflate and bind path ends in
 * ViewDataBinding with the receipt_group_layout id, and uses the default component unless a caller
 * passes one. The concrete subclass returned from those calls fills the final view fields through
 * the protected constructor and implements setItem. getItem returns mItem as it stands, with no
 * copy or check.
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
import lt.garlenor.vat.adapter.ReceiptListAdapter;

/**
 * View holder for receipt_group_layout with one item variable, a receipt row of the receipt list
 * with its texts already formatted.
 */
public abstract class ReceiptGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  /**
   * Protected so the concrete subclass can assign it when setItem is called; as an object field it
   * starts as null, so getItem returns null until it is set.
   */
  @Bindable
  protected ReceiptListAdapter.ReceiptItem mItem;

  /**
   * The view arguments come from the inflated hierarchy and are stored once; the fields are final,
   * so a binding stays tied to the views it was built with.
   */
  protected ReceiptGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView purchaseDate, TextView refundAmount, TextView shopAddress, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseDate = purchaseDate;
    this.refundAmount = refundAmount;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  /**
   * Abstract here, so the subclass decides how the item reaches the four text views; the
   * annotation allows null.
   */
  public abstract void setItem(@Nullable ReceiptListAdapter.ReceiptItem item);

  @Nullable
  public ReceiptListAdapter.ReceiptItem getItem() {
    return mItem;
  }

  @NonNull
  public static ReceiptGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates receipt_group_layout. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptGroupLayoutBinding>inflateInternal(inflater, R.layout.receipt_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent and no layout
    // params from one, so whoever adds it to a container must supply them.
    return ViewDataBinding.<ReceiptGroupLayoutBinding>inflateInternal(inflater, R.layout.receipt_group_layout, null, false, component);
  }

  /**
   * The view must be the root of a receipt_group_layout layout, because the result is cast to this
   * type.
   */
  public static ReceiptGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReceiptGroupLayoutBinding)bind(component, view, R.layout.receipt_group_layout);
  }
}
