package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import lt.garlenor.vat.R;

/**
 * View references for receipts_filter, the status tabs above the receipt list, which
 * fragment_receipt_list includes. It declares no variables.
 */
public abstract class ReceiptsFilterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsLayout;

  protected ReceiptsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsLayout = tabsLayout;
  }

  @NonNull
  public static ReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates receipts_filter. The root supplies layout params, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptsFilterBinding>inflateInternal(inflater, R.layout.receipts_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<ReceiptsFilterBinding>inflateInternal(inflater, R.layout.receipts_filter, null, false, component);
  }

  /**
   * The view must be the root of a receipts_filter layout, because the result is cast to this type.
   */
  public static ReceiptsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReceiptsFilterBinding)bind(component, view, R.layout.receipts_filter);
  }
}
