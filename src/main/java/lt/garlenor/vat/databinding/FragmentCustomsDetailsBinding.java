/*
 * Declares the typed handle for the customs details layout. It holds fourteen public view fields
 * that are assigned once in the constructor, one bindable CustomsViewData variable, and static
 * factories. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_customs_details, and the default binding component is used when none is
 * passed. bind wraps a view that is already inflated and casts the result to this type. The
 * subclass supplies setCustoms, which is where a new variable value becomes a rebind.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.customs.CustomsViewData;
import lt.garlenor.vat.widget.Gallery;

public abstract class FragmentCustomsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final View back;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView distanceTo;

  @NonNull
  public final View divider;

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final Button getMeThere;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final ConstraintLayout infoBlock;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Space space;

  /**
   * Holds the customs entry being shown. getCustoms reads it, the subclass's setCustoms writes it,
   * and the subclass's executeBindings reads it when rendering.
   */
  @Bindable
  protected CustomsViewData mCustoms;

  /**
   * The views must arrive in exactly this parameter order, because the subclass passes its casted
   * array slots positionally; swapping two of the same type would silently wire the wrong view.
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentCustomsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, View back, Barrier barrier, ImageButton close, TextView distanceTo,
      View divider, Gallery gallery, Button getMeThere, RelativeLayout header, Barrier infoBarrier,
      ConstraintLayout infoBlock, TextView information, TextView phone, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.barrier = barrier;
    this.close = close;
    this.distanceTo = distanceTo;
    this.divider = divider;
    this.gallery = gallery;
    this.getMeThere = getMeThere;
    this.header = header;
    this.infoBarrier = infoBarrier;
    this.infoBlock = infoBlock;
    this.information = information;
    this.phone = phone;
    this.space = space;
  }

  /**
   * In the subclass shown, this stores the value, sets dirty bit 0x1, notifies BR.customs
   * observers and requests a rebind, so the text views pick up the new data.
   */
  public abstract void setCustoms(@Nullable CustomsViewData customs);

  @Nullable
  public CustomsViewData getCustoms() {
    return mCustoms;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the view
   * is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCustomsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomsDetailsBinding>inflateInternal(inflater, R.layout.fragment_customs_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentCustomsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomsDetailsBinding>inflateInternal(inflater, R.layout.fragment_customs_details, null, false, component);
  }

  /**
   * For a view already inflated from fragment_customs_details. The layout id is passed along so
   * the binding for that layout is produced, and the result is cast to this type.
   */
  public static FragmentCustomsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomsDetailsBinding)bind(component, view, R.layout.fragment_customs_details);
  }
}
