/*
 * Abstract binding for fragment_receipt that holds eleven final view references: four buttons and
 * seven text views. A subclass supplies them from its mapped views through the protected
 * constructor. Instances come from the inflate and bind factories, which all reach ViewDataBinding
 * with R.layout.fragment_receipt. The overloads that are not deprecated only add the default
 * binding component.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for fragment_receipt, the receipt details page. It declares no variables;
 * ReceiptDetailsFragment fills every view and sets its listeners.
 */
public abstract class FragmentReceiptBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a binding keeps the same view objects
   * for its whole life.
   */
  @NonNull
  public final Button printReceipt;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView purchases;

  @NonNull
  public final TextView receiptStatus;

  @NonNull
  public final TextView receiptStatusDescription;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final Button requestAgain;

  @NonNull
  public final Button requestNow;

  @NonNull
  public final Button selectPaymentButton;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  /**
   * Parameters follow the alphabetical order of the field names, from printReceipt to shopName. A
   * subclass must pass its views in that exact order, because swapping two Buttons or two
   * TextViews still compiles but connects the wrong view.
   */
  protected FragmentReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button printReceipt, TextView purchaseDate, TextView purchases, TextView receiptStatus,
      TextView receiptStatusDescription, TextView refundAmount, Button requestAgain,
      Button requestNow, Button selectPaymentButton, TextView shopAddress, TextView shopName) {
    // localFieldCount is passed to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.printReceipt = printReceipt;
    this.purchaseDate = purchaseDate;
    this.purchases = purchases;
    this.receiptStatus = receiptStatus;
    this.receiptStatusDescription = receiptStatusDescription;
    this.refundAmount = refundAmount;
    this.requestAgain = requestAgain;
    this.requestNow = requestNow;
    this.selectPaymentButton = selectPaymentButton;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_receipt. The root supplies layout params, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the overload that does the work. Any non-null root supplies layout params, and
   * attachToRoot decides whether the view is added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, R.layout.fragment_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, R.layout.fragment_receipt, null, false, component);
  }

  /**
   * The view must be the root of a fragment_receipt layout, because the result is cast to this
   * type.
   */
  public static FragmentReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes with the view so that ViewDataBinding creates the binding for
    // fragment_receipt.
    return (FragmentReceiptBinding)bind(component, view, R.layout.fragment_receipt);
  }
}
