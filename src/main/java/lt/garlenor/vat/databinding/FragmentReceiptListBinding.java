/*
 * Exposes the views of the fragment_receipt_list layout as typed, non-null final fields. It also
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_receipt_list, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The included filter section is held as its own
 * ReceiptsFilterBinding rather than as a plain view, so it is linked to this binding during
 * construction.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;
import lt.garlenor.vat.widget.Title;

@SuppressWarnings("unused")
public abstract class FragmentReceiptListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ObservableRecyclerView receiptListView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ReceiptsFilterBinding tabsLayout;

  @NonNull
  public final Title title;

  @NonNull
  public final ImageButton uploadIcon;

  /**
   * Subclasses pass views already located in the inflated tree. The fields are final, so each
   * reference stays fixed for the life of the binding.
   */
  protected FragmentReceiptListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ObservableRecyclerView receiptListView, SwipeRefreshLayout swipeLayout,
      ReceiptsFilterBinding tabsLayout, Title title, ImageButton uploadIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.receiptListView = receiptListView;
    this.swipeLayout = swipeLayout;
    this.tabsLayout = tabsLayout;
    // Registers the included filter binding as contained in this one. It must come after the
    // assignment because it reads this.tabsLayout, which would still be null before it.
    setContainedBinding(this.tabsLayout);
    this.title = title;
    this.uploadIcon = uploadIcon;
  }

  @NonNull
  public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so parent and attach
    // handling stay in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument holds only because this layout id maps to this binding class. Passing
    // another layout id here fails at runtime.
    return ViewDataBinding.<FragmentReceiptListBinding>inflateInternal(inflater, R.layout.fragment_receipt_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is unattached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentReceiptListBinding>inflateInternal(inflater, R.layout.fragment_receipt_list, null, false, component);
  }

  public static FragmentReceiptListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptListBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a plain ViewDataBinding. The cast therefore relies on the layout id
    // mapping to this class, and view is expected to be the root of this layout.
    return (FragmentReceiptListBinding) bind(component, view, R.layout.fragment_receipt_list);
  }
}
