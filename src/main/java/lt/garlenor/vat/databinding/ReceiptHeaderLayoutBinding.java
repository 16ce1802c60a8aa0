package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for receipt_header_layout, the status header between groups of the receipt list.
 * It declares no variables.
 */
public abstract class ReceiptHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView receiptStatus;

  protected ReceiptHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView receiptStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptStatus = receiptStatus;
  }

  @NonNull
  public static ReceiptHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates receipt_header_layout. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptHeaderLayoutBinding>inflateInternal(inflater, R.layout.receipt_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<ReceiptHeaderLayoutBinding>inflateInternal(inflater, R.layout.receipt_header_layout, null, false, component);
  }

  /**
   * The view must be the root of a receipt_header_layout layout, because the result is cast to this
   * type.
   */
  public static ReceiptHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReceiptHeaderLayoutBinding)bind(component, view, R.layout.receipt_header_layout);
  }
}
