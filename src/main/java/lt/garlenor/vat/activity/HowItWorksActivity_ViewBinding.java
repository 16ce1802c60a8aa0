/*
 * Binds HowItWorksActivity's pager, tab dots, skip button and holder fields from its layout, and
 * sends debounced skip button clicks to skipPressed. The skip button is the only view kept, so
 * that unbind can remove its listener. unbind also nulls the four fields, and it throws if called
 * a second time.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import lt.garlenor.vat.R;

public final class HowItWorksActivity_ViewBinding implements Unbinder {
  private HowItWorksActivity target;

  private View view2131296405;

  @UiThread
  public HowItWorksActivity_ViewBinding(HowItWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowItWorksActivity_ViewBinding(final HowItWorksActivity target, View source) {
    this.target = target;

    View view;
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pagerView, "field 'pagerView'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    // One lookup serves both the skipButton field and its click handler; castView checks that it
    // is a Button.
    view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'skipButton' and method 'skipPressed'");
    target.skipButton = Utils.castView(view, R.id.buttonSkip, "field 'skipButton'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipPressed();
      }
    });
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowItWorksActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerView = null;
    target.tabDots = null;
    target.skipButton = null;
    target.holder = null;

    // Removing the listener drops the handler that holds the activity.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
