/*
 * Gives typed access to the nine views of the fragment_add_receipt_finished layout, along with the
 * static helpers that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Either
 * way the caller gets an instance of a concrete subclass whose fields are already filled. The
 * fields are final and set once by the constructor, so they keep pointing at the same view objects
 * for the binding's lifetime.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.Title;

/**
 * Kept abstract: callers work through this type, while the instance they receive is a concrete
 * subclass that supplies the rebind logic.
 */
public abstract class FragmentAddReceiptFinishedBinding extends ViewDataBinding {

  @NonNull public final Button addMore;

  /**
   * Declared as plain View, so only View methods are reachable on the back button without a cast.
   */
  @NonNull public final View backButton;

  @NonNull public final ImageView icon;

  @NonNull public final ConstraintLayout infoBoxContainer;

  @NonNull public final Button payout;

  @NonNull public final TextView payoutText;

  @NonNull public final TextView payoutTitle;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final Title title;

  protected FragmentAddReceiptFinishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addMore, View backButton, ImageView icon,
      ConstraintLayout infoBoxContainer, Button payout, TextView payoutText,
      TextView payoutTitle, ConstraintLayout rootLayout, Title title) {
    // The parent uses _localFieldCount to size its table of observed fields; the subclasses in
    // this document pass 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMore = addMore;
    this.backButton = backButton;
    this.icon = icon;
    this.infoBoxContainer = infoBoxContainer;
    this.payout = payout;
    this.payoutText = payoutText;
    this.payoutTitle = payoutTitle;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentAddReceiptFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's process-wide default component, which is null unless one was
    // installed with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReceiptFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root, when given, supplies layout parameters for the new tree,
    // and attachToRoot true also adds the tree to root.
    return ViewDataBinding.<FragmentAddReceiptFinishedBinding>inflateInternal(inflater, R.layout.fragment_add_receipt_finished, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReceiptFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReceiptFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentAddReceiptFinishedBinding>inflateInternal(inflater, R.layout.fragment_add_receipt_finished, null, false, component);
  }

  public static FragmentAddReceiptFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReceiptFinishedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating a new one; view is expected to be
    // the root of this layout.
    return (FragmentAddReceiptFinishedBinding)bind(component, view, R.layout.fragment_add_receipt_finished);
  }
}
