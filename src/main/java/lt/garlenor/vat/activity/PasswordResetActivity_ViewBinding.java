/*
 * Binds PasswordResetActivity's country picker, phone field, reset button, empty view and input
 * container from its layout. It sends debounced clicks on the reset button to resetPassword and on
 * the back button to onBackButtonPress. The two clicked views are kept so unbind can remove their
 * listeners. unbind also nulls the five fields and throws on a second call.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  /**
   * These fields keep the two clicked views for unbind, which removes their listeners.
   */
  private View view2131296941;

  private View view2131296365;

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    target.mCodePicker = Utils.findRequiredViewAsType(source, R.id.resetCcp, "field 'mCodePicker'", CountryCodePicker.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.mobilePhoneInputReset, "field 'mPhoneNumber'", EditText.class);
    // One lookup serves both the mResetButton field and its click handler; castView checks that it
    // is a Button.
    view = Utils.findRequiredView(source, R.id.passwordResetButton, "field 'mResetButton' and method 'resetPassword'");
    target.mResetButton = Utils.castView(view, R.id.passwordResetButton, "field 'mResetButton'", Button.class);
    view2131296941 = view;
    // The activity's onCreate replaces this listener after binding, so this handler is active only
    // until then; unbind still clears whichever listener is set by then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mInputFields = Utils.findRequiredViewAsType(source, R.id.inputFields, "field 'mInputFields'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPress'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordResetActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodePicker = null;
    target.mPhoneNumber = null;
    target.mResetButton = null;
    target.mEmptyView = null;
    target.mInputFields = null;

    // Removing the listeners drops the handlers that hold the activity, so neither view keeps a
    // reference to it.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
