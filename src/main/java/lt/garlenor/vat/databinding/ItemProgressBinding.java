/*
 * Holds typed handles to the item_progress layout's four lines, three step labels and three
 * step-completed buttons, plus static entry points to inflate the layout or attach to an existing
 * view. It declares no bindable variables, so callers change these views directly through the
 * public fields. The subclass constructor sets each field once. Overloads without a component pass
 * DataBindingUtil's default component to the variants that take one.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class ItemProgressBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView step1;

  /**
   * Typed as ImageButton, unlike the step labels beside it, which are TextViews.
   */
  @NonNull
  public final ImageButton step1Completed;

  @NonNull
  public final TextView step2;

  @NonNull
  public final ImageButton step2Completed;

  @NonNull
  public final TextView step3;

  @NonNull
  public final ImageButton step3Completed;

  /**
   * Each argument goes to the field of the same name, so the subclass must pass views in this
   * parameter order rather than layout order.
   */
  protected ItemProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, View line3, View line4, TextView step1, ImageButton step1Completed,
      TextView step2, ImageButton step2Completed, TextView step3, ImageButton step3Completed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.step1 = step1;
    this.step1Completed = step1Completed;
    this.step2 = step2;
    this.step2Completed = step2Completed;
    this.step3 = step3;
    this.step3Completed = step3Completed;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgressBinding>inflateInternal(inflater, R.layout.item_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned view to a container.
    return ViewDataBinding.<ItemProgressBinding>inflateInternal(inflater, R.layout.item_progress, null, false, component);
  }

  public static ItemProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id; the cast holds for a view inflated from
    // item_progress.
    return (ItemProgressBinding)bind(component, view, R.layout.item_progress);
  }
}
