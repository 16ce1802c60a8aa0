package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for receipt_for_print_layout, one selectable receipt row. It declares no
 * variables; the adapter sets the texts and the check state.
 */
public abstract class ReceiptForPrintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  protected ReceiptForPrintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, CheckBox checkbox, TextView shopAddress, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.checkbox = checkbox;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  @NonNull
  public static ReceiptForPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates receipt_for_print_layout. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptForPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptForPrintLayoutBinding>inflateInternal(inflater, R.layout.receipt_for_print_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptForPrintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptForPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<ReceiptForPrintLayoutBinding>inflateInternal(inflater, R.layout.receipt_for_print_layout, null, false, component);
  }

  /**
   * The view must be the root of a receipt_for_print_layout layout, because the result is cast to
   * this type.
   */
  public static ReceiptForPrintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptForPrintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReceiptForPrintLayoutBinding)bind(component, view, R.layout.receipt_for_print_layout);
  }
}
