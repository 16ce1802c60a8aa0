/*
 * Declares the binding for the payment-choice screen. It has a public final field for each of
 * nineteen views of the fragment_choose_payment layout and one ChoosePaymentDataView variable.
 * setData is abstract so the concrete binding can flag the change and rebind, while getData
 * returns the stored value as it is. The static inflate overloads create the layout together with
 * its binding, and the bind overloads attach a binding to a view already inflated from that
 * layout.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.vm.ChoosePaymentDataView;
import lt.garlenor.vat.widget.Title;

public abstract class FragmentChoosePaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final View backButton;

  @NonNull
  public final Button bank;

  @NonNull
  public final TextView bankSubtitle;

  @NonNull
  public final TextView bankSum;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardSum;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final Button cash;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button creditcard;

  @NonNull
  public final LinearLayout infoBoxContainer;

  @NonNull
  public final TextView payoutText;

  @NonNull
  public final TextView payoutTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout sumsHolder;

  @NonNull
  public final Title title;

  @NonNull
  public final Button wechatPay;

  /**
   * Only the subclass setData writes this field, so getData returns null until data is supplied.
   * The concrete binding treats null as no data to show.
   */
  @Bindable
  protected ChoosePaymentDataView mData;

  protected FragmentChoosePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, View backButton, Button bank, TextView bankSubtitle,
      TextView bankSum, TextView bankTitle, TextView cardSubtitle, TextView cardSum,
      TextView cardTitle, Button cash, LinearLayout content, Button creditcard,
      LinearLayout infoBoxContainer, TextView payoutText, TextView payoutTitle,
      ConstraintLayout rootLayout, ConstraintLayout sumsHolder, Title title, Button wechatPay) {
    // _localFieldCount is how many observable objects the concrete binding tracks. The views are
    // then stored in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.backButton = backButton;
    this.bank = bank;
    this.bankSubtitle = bankSubtitle;
    this.bankSum = bankSum;
    this.bankTitle = bankTitle;
    this.cardSubtitle = cardSubtitle;
    this.cardSum = cardSum;
    this.cardTitle = cardTitle;
    this.cash = cash;
    this.content = content;
    this.creditcard = creditcard;
    this.infoBoxContainer = infoBoxContainer;
    this.payoutText = payoutText;
    this.payoutTitle = payoutTitle;
    this.rootLayout = rootLayout;
    this.sumsHolder = sumsHolder;
    this.title = title;
    this.wechatPay = wechatPay;
  }

  /**
   * Left to the subclass, which stores the value in mData, flags it dirty and requests a rebind.
   */
  public abstract void setData(@Nullable ChoosePaymentDataView data);

  @Nullable
  public ChoosePaymentDataView getData() {
    return mData;
  }

  @NonNull
  public static FragmentChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, but this overload does the actual inflation of fragment_choose_payment.
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChoosePaymentBinding>inflateInternal(inflater, R.layout.fragment_choose_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentChoosePaymentBinding>inflateInternal(inflater, R.layout.fragment_choose_payment, null, false, component);
  }

  public static FragmentChoosePaymentBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_choose_payment on the given view, so the view must come
    // from that layout.
    return (FragmentChoosePaymentBinding)bind(component, view, R.layout.fragment_choose_payment);
  }
}
