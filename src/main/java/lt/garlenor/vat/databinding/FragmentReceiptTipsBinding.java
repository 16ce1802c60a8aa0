/*
 * Gives typed, non-null access to the views of the fragment_receipt_tips layout. Instances are
 * built either by inflating that layout or by binding a view already inflated from it. Each
 * factory funnels into inflateInternal or bind with R.layout.fragment_receipt_tips, and overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The fields are assigned once, in
 * the protected constructor a subclass calls.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.ProgressLine;
import lt.garlenor.vat.widget.Title;

@SuppressWarnings("unused")
public abstract class FragmentReceiptTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatCheckBox dontShowAgain;

  @NonNull
  public final Button photos;

  @NonNull
  public final ProgressLine progressLine;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final Title title;

  /**
   * Receives views already found by id in the inflated tree. None of them is an included binding,
   * so no contained binding is registered here.
   */
  protected FragmentReceiptTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button camera, TextView cancel, AppCompatCheckBox dontShowAgain, Button photos,
      ProgressLine progressLine, LinearLayout tips, Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cancel = cancel;
    this.dontShowAgain = dontShowAgain;
    this.photos = photos;
    this.progressLine = progressLine;
    this.tips = tips;
    this.title = title;
  }

  @NonNull
  public static FragmentReceiptTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so parent and attach
    // handling are shared.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which class inflateInternal creates. The type argument is only valid
    // for fragment_receipt_tips.
    return ViewDataBinding.<FragmentReceiptTipsBinding>inflateInternal(inflater, R.layout.fragment_receipt_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is not attached to any hierarchy, and the caller must add it.
    return ViewDataBinding.<FragmentReceiptTipsBinding>inflateInternal(inflater, R.layout.fragment_receipt_tips, null, false, component);
  }

  public static FragmentReceiptTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this class, as with inflate above. view is
    // expected to be the root of this layout.
    return (FragmentReceiptTipsBinding) bind(component, view, R.layout.fragment_receipt_tips);
  }
}
