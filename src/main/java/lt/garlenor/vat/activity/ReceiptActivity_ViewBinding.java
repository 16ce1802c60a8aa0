/*
 * Connects ReceiptActivity's view fields to views in its layout and sends back button taps to
 * onBackButtonPress; unbind undoes both. Every lookup is required, so a missing view or a view of
 * another type makes construction fail. Bind once and unbind once: a second unbind throws.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;
import lt.garlenor.vat.widget.Title;

/**
 * Binds ReceiptActivity's title, pager, tabs, content and empty view, and the back button click.
 */
public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view2131296366;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", Title.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewGroup.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPress'");
    view2131296366 = view;
    // The debouncing listener ignores quick repeat taps on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor's target, not this.target, so only removing the listener in unbind
        // stops these calls.
        target.onBackButtonPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mContent = null;
    target.mEmptyView = null;

    // Dropping the listener releases the anonymous class, which holds the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
