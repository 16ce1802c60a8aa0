/*
 * Binds CmsPageActivity's title and web view fields from its layout and sends debounced back
 * button clicks to goBack. unbind nulls both fields and removes the back button's listener, and it
 * can run only once.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lt.garlenor.vat.R;

public class CmsPageActivity_ViewBinding implements Unbinder {
  private CmsPageActivity target;

  /**
   * The back button is kept so unbind can remove the listener set on it.
   */
  private View view2131296365;

  @UiThread
  public CmsPageActivity_ViewBinding(CmsPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsPageActivity_ViewBinding(final CmsPageActivity target, View source) {
    this.target = target;

    View view;
    target.mCmsWebView = Utils.findRequiredViewAsType(source, R.id.cmsWebView, "field 'mCmsWebView'", WebView.class);
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'goBack'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsPageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCmsWebView = null;
    target.mViewTitle = null;

    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
