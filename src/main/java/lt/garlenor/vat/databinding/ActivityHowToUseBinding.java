/*
 * Holds typed references to the views of the how-to-use layout: a back button, a skip button, a
 * logo image and a FrameLayout holder. Static factories inflate R.layout.activity_how_to_use or
 * attach to an existing root. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent(). The layout declares no data variables, so only views are
 * exposed.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class ActivityHowToUseBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final Button buttonSkip;

  /**
   * A FrameLayout whose children are added by code outside this class.
   */
  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView logoImage;

  /**
   * The view arguments arrive already cast by a subclass and are stored unchanged.
   */
  protected ActivityHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, Button buttonSkip, FrameLayout holder, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonSkip = buttonSkip;
    this.holder = holder;
    this.logoImage = logoImage;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates so both overloads share one inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityHowToUseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true adds the result to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ActivityHowToUseBinding>inflateInternal(inflater, R.layout.activity_how_to_use, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityHowToUseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null root and false inflate the layout detached.
    return ViewDataBinding.<ActivityHowToUseBinding>inflateInternal(inflater, R.layout.activity_how_to_use, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityHowToUseBinding bind(View view, Object bindingComponent) {
    // The view must be the root of an inflated activity_how_to_use layout for the cast to hold.
    return (ActivityHowToUseBinding)bind(bindingComponent, view, R.layout.activity_how_to_use);
  }
}
