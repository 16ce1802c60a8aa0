/*
 * Assigns the fragment's view fields from its inflated layout when the binding is built, and sets
 * them back to null in unbind. So the binding must be built after the layout is inflated, and
 * unbind may run only once.
 */
package lt.garlenor.vat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;
import lt.garlenor.vat.widget.ImageRejectedView;

/**
 * Binds ReceiptImageFragment's image, progress bar, empty view and rejected-image view. There are
 * no click bindings.
 */
public class ReceiptImageFragment_ViewBinding implements Unbinder {
  private ReceiptImageFragment target;

  @UiThread
  public ReceiptImageFragment_ViewBinding(ReceiptImageFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout, and the message names the field,
    // so a mismatched layout fails at binding time rather than later.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mImageRejectedView = Utils.findRequiredViewAsType(source, R.id.imageRejected, "field 'mImageRejectedView'", ImageRejectedView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.receiptImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptImageFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the fragment object itself lives on.
    target.mEmptyView = null;
    target.mImageRejectedView = null;
    target.mProgressBar = null;
    target.mImageView = null;
  }
}
