/*
 * Declares the typed handle for the WeChat-id entry layout. It has twelve public view fields,
 * assigned once in the constructor, and one bindable ChoosePaymentDataView named data. The inflate
 * overloads all end in inflateInternal with R.layout.fragment_enter_wechat_id, using the default
 * binding component when none is given. bind wraps a view that is already inflated. The subclass
 * implements setData, and getData returns whatever it last stored.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public abstract class FragmentEnterWechatIdBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button enter;

  @NonNull
  public final LinearLayout infoBoxContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button scan;

  @NonNull
  public final LinearLayout scanHolder;

  @NonNull
  public final Title title;

  @NonNull
  public final Button upload;

  @NonNull
  public final LinearLayout uploadHolder;

  @NonNull
  public final ImageButton wechatScanQrHelp;

  @NonNull
  public final ImageButton wechatUploadQrHelp;

  /**
   * Holds the payment data view. getData reads it, and the subclass's setData is the only writer
   * shown.
   */
  @Bindable
  protected ChoosePaymentDataView mData;

  /**
   * The twelve views are supplied positionally, in the same order the subclass passes its casted
   * slots; reordering on one side alone would attach the wrong views, including among the several
   * Buttons and LinearLayouts of the same type.
   */
  protected FragmentEnterWechatIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, TextView cancel, Button enter, LinearLayout infoBoxContainer,
      ConstraintLayout rootLayout, Button scan, LinearLayout scanHolder, Title title, Button upload,
      LinearLayout uploadHolder, ImageButton wechatScanQrHelp, ImageButton wechatUploadQrHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancel = cancel;
    this.enter = enter;
    this.infoBoxContainer = infoBoxContainer;
    this.rootLayout = rootLayout;
    this.scan = scan;
    this.scanHolder = scanHolder;
    this.title = title;
    this.upload = upload;
    this.uploadHolder = uploadHolder;
    this.wechatScanQrHelp = wechatScanQrHelp;
    this.wechatUploadQrHelp = wechatUploadQrHelp;
  }

  /**
   * In the subclass shown, this only stores the reference: it sets no dirty bit and requests no
   * rebind.
   */
  public abstract void setData(@Nullable ChoosePaymentDataView data);

  @Nullable
  public ChoosePaymentDataView getData() {
    return mData;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and the view is attached to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentEnterWechatIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnterWechatIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterWechatIdBinding>inflateInternal(inflater, R.layout.fragment_enter_wechat_id, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentEnterWechatIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnterWechatIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterWechatIdBinding>inflateInternal(inflater, R.layout.fragment_enter_wechat_id, null, false, component);
  }

  /**
   * For a view already inflated from fragment_enter_wechat_id; the layout id selects the binding,
   * and the result is cast to this type.
   */
  public static FragmentEnterWechatIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterWechatIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterWechatIdBinding)bind(component, view, R.layout.fragment_enter_wechat_id);
  }
}
