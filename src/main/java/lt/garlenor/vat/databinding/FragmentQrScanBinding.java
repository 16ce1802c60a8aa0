package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View holder for fragment_qr_scan with four variables: title, hint, actionText and showBack. The
 * scanner view itself is added to holder at run time.
 */
public abstract class FragmentQrScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mHint;

  /**
   * While null, the action view is hidden with GONE.
   */
  @Bindable
  protected String mActionText;

  /**
   * Defaults to false, which keeps the back button GONE.
   */
  @Bindable
  protected boolean mShowBack;

  protected FragmentQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, ImageButton back, TextView cancel, TextView hintView, FrameLayout holder,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.back = back;
    this.cancel = cancel;
    this.hintView = hintView;
    this.holder = holder;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setActionText(@Nullable String actionText);

  @Nullable
  public String getActionText() {
    return mActionText;
  }

  public abstract void setShowBack(boolean showBack);

  public boolean getShowBack() {
    return mShowBack;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_qr_scan. The root supplies layout params, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrScanBinding>inflateInternal(inflater, R.layout.fragment_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<FragmentQrScanBinding>inflateInternal(inflater, R.layout.fragment_qr_scan, null, false, component);
  }

  /**
   * The view must be the root of a fragment_qr_scan layout, because the result is cast to this
   * type.
   */
  public static FragmentQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrScanBinding)bind(component, view, R.layout.fragment_qr_scan);
  }
}
