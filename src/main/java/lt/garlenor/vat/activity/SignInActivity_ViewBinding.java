/*
 * Connects SignInActivity's view fields to the views of its layout and routes clicks on the
 * API-login, WeChat, QR-code and sign-up views to the activity's handlers. The constructor does
 * all lookups at once, and unbind later clears those fields and removes the listeners. The four
 * stored views exist only so that unbind can reach them.
 */
package lt.garlenor.vat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import lt.garlenor.vat.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SignInActivity target;

  private View loginButtonView;

  private View weChatButtonView;

  private View qrButtonView;

  private View signUpButtonView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, with this description in the message, rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.login_button_api, "field 'loginButton' and method 'openLogin'");
    target.loginButton = Utils.castView(view, R.id.login_button_api, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // Debouncing listeners drop quick repeat taps, so a double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogin(p0);
      }
    });
    // The Facebook and Google frames get only field bindings; their click listeners are set in
    // SignInActivity itself.
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.log_in_button_facebook, "field 'facebookButton'", FrameLayout.class);
    target.googleButton = Utils.findRequiredViewAsType(source, R.id.log_in_button_google, "field 'googleButton'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.log_in_button_wechat, "field 'weChatButton' and method 'loginWeChat'");
    target.weChatButton = Utils.castView(view, R.id.log_in_button_wechat, "field 'weChatButton'", FrameLayout.class);
    weChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_qr_code, "field 'qRButton' and method 'scanQrCode'");
    target.qRButton = Utils.castView(view, R.id.login_button_qr_code, "field 'qRButton'", Button.class);
    qrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQrCode(p0);
      }
    });
    target.fbHidden = Utils.findRequiredViewAsType(source, R.id.fb_hidden_button, "field 'fbHidden'", LoginButton.class);
    // The sign-up button has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'register'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind fails fast instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.facebookButton = null;
    target.googleButton = null;
    target.weChatButton = null;
    target.qRButton = null;
    target.fbHidden = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // classes.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    weChatButtonView.setOnClickListener(null);
    weChatButtonView = null;
    qrButtonView.setOnClickListener(null);
    qrButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
