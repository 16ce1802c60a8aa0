/*
 * Connects an ApiLoginActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field with the expected type, and puts click listeners on the
 * login button, the forgot-password text and the back button. Those listeners forward to the
 * activity's login, resetPassword and onBackButtonPress. The three clicked views are kept in
 * fields so unbind can detach their listeners later. unbind nulls every field it set and works
 * once; a second call throws because target is already cleared.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import lt.garlenor.vat.R;

public final class ApiLoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; unbind uses null here as its sign that the bindings are already
   * cleared.
   */
  private ApiLoginActivity target;

  private View view2131296820;

  private View view2131296631;

  private View view2131296365;

  @UiThread
  public ApiLoginActivity_ViewBinding(ApiLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApiLoginActivity_ViewBinding(final ApiLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordField, "field 'password'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.usernameField, "field 'username'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.ccpOverlay = Utils.findRequiredViewAsType(source, R.id.ccp_overlay, "field 'ccpOverlay'", Button.class);
    target.mPhoneContainer = Utils.findRequiredViewAsType(source, R.id.phoneNumberWithCodeView, "field 'mPhoneContainer'", ConstraintLayout.class);
    target.mLoginMessage = Utils.findRequiredViewAsType(source, R.id.apiLoginMessage, "field 'mLoginMessage'", TextView.class);
    target.mTermsContainer = Utils.findRequiredViewAsType(source, R.id.termsContainer, "field 'mTermsContainer'", ConstraintLayout.class);
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'mTermsText'", TextView.class);
    target.mTermsCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mTermsCheckbox'", CheckBox.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'mLoginButtonm' and method 'login'");
    target.mLoginButtonm = Utils.castView(view, R.id.loginButton, "field 'mLoginButtonm'", Button.class);
    view2131296820 = view;
    // The debouncing listener ignores clicks that come in before the previous one is released, so
    // a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordText, "method 'resetPassword'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on; login and onBackButtonPress take no
        // argument.
        target.resetPassword(p0);
      }
    });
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
    ApiLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.username = null;
    target.ccp = null;
    target.ccpOverlay = null;
    target.mPhoneContainer = null;
    target.mLoginMessage = null;
    target.mTermsContainer = null;
    target.mTermsText = null;
    target.mTermsCheckbox = null;
    target.mLoginButtonm = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so these views
    // no longer reference it.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
