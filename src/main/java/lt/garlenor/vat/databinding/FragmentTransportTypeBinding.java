package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for fragment_transport_type: a back button and the three ways of leaving the
 * country. It declares no variables.
 */
public abstract class FragmentTransportTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button ferry;

  @NonNull
  public final Button other;

  @NonNull
  public final Button plane;

  protected FragmentTransportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button ferry, Button other, Button plane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.ferry = ferry;
    this.other = other;
    this.plane = plane;
  }

  @NonNull
  public static FragmentTransportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_transport_type. The root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransportTypeBinding>inflateInternal(inflater, R.layout.fragment_transport_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<FragmentTransportTypeBinding>inflateInternal(inflater, R.layout.fragment_transport_type, null, false, component);
  }

  /**
   * The view must be the root of a fragment_transport_type layout, because the result is cast to
   * this type.
   */
  public static FragmentTransportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransportTypeBinding)bind(component, view, R.layout.fragment_transport_type);
  }
}
