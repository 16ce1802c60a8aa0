/*
 * Exposes the six views of the fragment_add_receipt_payment layout as final fields, set once in
 * the constructor, plus static helpers that inflate or bind that layout. The inflate overloads all
 * reach ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind. Each
 * returns an instance of a concrete subclass, so callers only ever read the fields declared here.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.Title;

public abstract class FragmentAddReceiptPaymentBinding extends ViewDataBinding {

  /**
   * A plain View, so the back button offers only View methods without a cast.
   */
  @NonNull public final View backButton;

  /**
   * paymentWebView is the WebView; the field named webView holds a LinearLayout.
   */
  @NonNull public final WebView paymentWebView;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ScrollView scrollView;

  @NonNull public final Title title;

  /**
   * Despite its name, typed LinearLayout; use paymentWebView for WebView calls.
   */
  @NonNull public final LinearLayout webView;

  protected FragmentAddReceiptPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, WebView paymentWebView,
      ConstraintLayout rootLayout, ScrollView scrollView, Title title, LinearLayout webView) {
    // Parameters arrive in alphabetical order by view name, and a subclass must pass its views in
    // exactly that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.paymentWebView = paymentWebView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAddReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<FragmentAddReceiptPaymentBinding>inflateInternal(inflater, R.layout.fragment_add_receipt_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentAddReceiptPaymentBinding>inflateInternal(inflater, R.layout.fragment_add_receipt_payment, null, false, component);
  }

  public static FragmentAddReceiptPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReceiptPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree, whose root must be view, instead of inflating anew.
    return (FragmentAddReceiptPaymentBinding)bind(component, view, R.layout.fragment_add_receipt_payment);
  }
}
