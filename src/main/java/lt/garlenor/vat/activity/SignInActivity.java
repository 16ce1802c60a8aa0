/*
 * Drives the sign-in screen, which offers API login, QR-code login, registration and Facebook,
 * Google and WeChat sign-in. Each button first checks network availability. The three social paths
 * gather the provider's user data into a request model, pass it to the Auth service and show
 * progress. Outcomes come back as event-bus events handled on the main thread; each hides progress
 * and then opens the user area, the registration screen, an error dialog or a hard-update dialog.
 * Facebook and Google results reach the activity through onActivityResult, so the Facebook
 * callback is registered in onCreate before any login can start.
 */
package lt.garlenor.vat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import lt.garlenor.vat.BuildConfig;
import lt.garlenor.vat.Preferences;
import lt.garlenor.vat.R;
import lt.garlenor.vat.UserInfo;
import lt.garlenor.vat.auth.Auth;
import lt.garlenor.vat.event.AuthenticationFailedEvent;
import lt.garlenor.vat.event.AuthenticationSuccessEvent;
import lt.garlenor.vat.event.HardUpdateEvent;
import lt.garlenor.vat.event.ProfileUpdateRequiredEvent;
import lt.garlenor.vat.fragment.SignUpIdFragment;
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment;
import lt.garlenor.vat.fragment.dialog.HardUpdateDialogFragment;
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment;
import lt.garlenor.vat.helper.AbstractActivity;
import lt.garlenor.vat.model.request.FacebookUser;
import lt.garlenor.vat.model.request.GoogleUser;
import lt.garlenor.vat.model.request.WeChatUser;
import lt.garlenor.vat.utils.Lg;
import lt.garlenor.vat.utils.Utils;
import lt.garlenor.vat.wxapi.WxClient;
import lt.garlenor.vat.wxapi.WxResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignInActivity extends AbstractActivity {

    /**
     * Request code for the Google sign-in intent; onActivityResult unboxes it to compare with the
     * returned code.
     */
    public final static Integer RC_SIGN_IN = 333;
    public static final String TAG = SignInActivity.class.getSimpleName();

    @BindView(R.id.log_in_button_facebook)
    FrameLayout facebookButton;
    @BindView(R.id.log_in_button_google)
    FrameLayout googleButton;
    @BindView(R.id.log_in_button_wechat)
    FrameLayout weChatButton;
    @BindView(R.id.login_button_qr_code)
    Button qRButton;
    @BindView(R.id.fb_hidden_button)
    LoginButton fbHidden;
    @BindView(R.id.login_button_api)
    Button loginButton;

    /**
     * Stays null in CH builds, where initGoogleOAuth is skipped; signIn can only be reached
     * through the listener that method installs.
     */
    GoogleApiClient mGoogleApiClient;

    /**
     * Receives every activity result, so the Facebook SDK can route login outcomes to the callback
     * registered in onCreate.
     */
    CallbackManager callbackManager;
    Auth mAuthService;
    /**
     * Created on the first WeChat tap and then kept, so its output is subscribed to only once.
     */
    private WxClient wxClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because both the LoginManager registration below and onActivityResult use
        // it.
        callbackManager = CallbackManager.Factory.create();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_sign_in);

        // Binding has to happen before updateFacebookButton and initGoogleOAuth, because both set
        // listeners on the bound frames.
        ButterKnife.bind(this);

        updateFacebookButton();
        mAuthService = new Auth(getApplicationContext());

        // CH builds hide the Google option and never create mGoogleApiClient.
        if (BuildConfig.CH_BUILD) {
            googleButton.setVisibility(View.GONE);
        } else {
            initGoogleOAuth();
        }

        LoginManager.getInstance().registerCallback(callbackManager, getFacebookCallback());
        // Until the preference records that the sign-up ID screen was seen, that fragment covers
        // the whole content area on top of the sign-in layout.
        if (!Preferences.isSignUpIdShowed(this)) {
            replaceFragment(SignUpIdFragment.Companion.newInstance(), android.R.id.content, false);
        }
    }

    @Override
    public void onBackPressed() {
        // finish instead of going back while the sign-up ID screen is showing
        if (isSignInIdInputShowing()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void showMissingNetworkDialog() {
        new MissingNetworkDialogFragment().show(getSupportFragmentManager());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook callback manager, which is how LoginButton
        // outcomes reach getFacebookCallback; only RC_SIGN_IN results are read as Google sign-in.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleUserSignIn(result);
        }
    }

    private void initGoogleOAuth() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, result -> Log.d(TAG, "Google services error."))
                .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, options)
                .build();

        googleButton.setOnClickListener(v -> signIn());
    }

    @OnClick(R.id.login_button_api)
    public void openLogin(View view) {
        // Network is checked first, then the hard-update flag; when that flag is set, a blocking
        // dialog is shown instead of ApiLoginActivity.
        if (!Utils.INSTANCE.isNetworkAvailable(this)) {
            showMissingNetworkDialog();
            return;
        }

        if (Preferences.shouldShowHardUpdate(this)) {
            new HardUpdateDialogFragment().show(getSupportFragmentManager(), HardUpdateDialogFragment.Companion.getTAG());
        } else {
            startActivity(new Intent(this, ApiLoginActivity.class));
        }
    }


    @OnClick(R.id.login_button_qr_code)
    public void scanQrCode(View view) {
        if (!Utils.INSTANCE.isNetworkAvailable(this)) {
            showMissingNetworkDialog();
            return;
        }

        // Same two guards as openLogin, leading to QRCodeLoginActivity.
        if (Preferences.shouldShowHardUpdate(this)) {
            new HardUpdateDialogFragment().show(getSupportFragmentManager(), HardUpdateDialogFragment.Companion.getTAG());
        } else {
            startActivity(new Intent(this, QRCodeLoginActivity.class));
        }
    }

    @OnClick(R.id.sign_up_button)
    public void register(View view) {
        if (!Utils.INSTANCE.isNetworkAvailable(this)) {
            showMissingNetworkDialog();
            return;
        }

        Intent startIntent = new Intent(this, RegistrationActivity.class);
        // An empty user string and the api_client auth type start a fresh registration, unlike
        // onProfileUpdateEvent, which passes the user data carried by its event.
        startIntent.putExtra("user", "");
        startIntent.putExtra("authType", "api_client");
        startActivity(startIntent);
    }

    @OnClick(R.id.log_in_button_wechat)
    public void loginWeChat() {

        if (!Utils.INSTANCE.isNetworkAvailable(this)) {
            showMissingNetworkDialog();
            return;
        }

        // The WeChat client and its output subscription are set up once; later taps reuse them,
        // and the handler below runs for every later response.
        if (wxClient == null) {
            wxClient = WxClient.Companion.getInstance(this);
            wxClient.getOutput().subscribe(response -> {

                // The authentication error title doubles as the toast text for both failure
                // branches.
                Integer displayedMessage = R.string.authentication_error_dialog_title;

                if (response instanceof WxResponse.WxUser) {
                    try {
                        // Only the union id is sent to Auth. If building or submitting the request
                        // throws, the error is logged and a toast is shown, and showMessage also
                        // hides any progress.
                        final String unionId = ((WxResponse.WxUser) response).getUnionId();
                        WeChatUser user = new WeChatUser(unionId);
                        mAuthService.authenticate(user);
                        showProgress();
                    } catch (Exception ex) {
                        Lg.INSTANCE.exception(ex);
                        showMessage(displayedMessage);
                    }
                }
                if (response instanceof WxResponse.WxError) {
                    showMessage(displayedMessage);
                }
            });
        }

        // Sign-in is requested only when the WeChat app is present; otherwise a toast says it is
        // missing.
        if (wxClient.isAppInstalled()) {
            wxClient.signIn();
        }else {
            showMessage(R.string.we_chat_not_installed);
        }
    }


    private void handleGoogleUserSignIn(GoogleSignInResult result) {
        Log.d(TAG, "handleGoogleUserSignIn:" + result.isSuccess());

        GoogleSignInAccount acct = result.getSignInAccount();

        // A failed or cancelled Google sign-in, or one without an account, is only logged above
        // and leaves the screen unchanged.
        if (result.isSuccess() && acct != null) {
            GoogleUser user = new GoogleUser();

            user.setEmail(acct.getEmail());
            user.setFirstName(acct.getGivenName());
            user.setLastName(acct.getFamilyName());
            user.setGoogleId(acct.getId());

            mAuthService.authenticate(user);
            showProgress();
        }
    }

    private void updateFacebookButton() {
        facebookButton.setOnClickListener(v -> {
            if (!Utils.INSTANCE.isNetworkAvailable(this)) {
                showMissingNetworkDialog();
                return;
            }
            // Permissions are set on each tap before the click is forwarded to the LoginButton
            // fbHidden, whose result returns through onActivityResult to the callback from
            // getFacebookCallback.
            fbHidden.setPermissions("email", "public_profile");
            fbHidden.performClick();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so the screen's text uses its configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void signIn() {
        if (!Utils.INSTANCE.isNetworkAvailable(this)) {
            showMissingNetworkDialog();
            return;
        }
        // mGoogleApiClient is non-null here, because this method is only wired up by
        // initGoogleOAuth.
        Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    private FacebookCallback<LoginResult> getFacebookCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login yields only a token; the profile fields are fetched next with
                // a Graph request, before Auth is called.
                makeFacebookGraphRequest(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                showMessage(R.string.facebook_login_cancelled_toast);
            }

            @Override

            public void onError(FacebookException exception) {
                Log.e(TAG, exception.getMessage(), exception);
                showMessage(R.string.facebook_login_error_message);
            }
        };
    }

    private GraphRequest.GraphJSONObjectCallback getFacebookUserData() {
        return (object, response) -> {

            Integer errorMessageResource = R.string.facebook_login_error_message;

            if (object != null) {
                Gson gson = new Gson();
                try {
                    // Gson maps the Graph JSON onto FacebookUser. If mapping or authentication
                    // throws, the Facebook session is logged out, so the next tap starts from a
                    // logged-out state.
                    FacebookUser user = gson.fromJson(object.toString(), FacebookUser.class);
                    mAuthService.authenticate(user);
                    showProgress();
                } catch (Exception ex) {
                    Lg.INSTANCE.exception(ex);
                    showMessage(errorMessageResource);
                    LoginManager.getInstance().logOut();
                }
            } else {
                // With no JSON object there is nothing to map, so only the error toast is shown.
                showMessage(errorMessageResource);
            }
        };
    }

    private void makeFacebookGraphRequest(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, getFacebookUserData());

        Bundle parameters = new Bundle();
        // The requested field list is read from a string resource, so changing which fields are
        // fetched needs no code change.
        parameters.putString("fields", getString(R.string.facebook_user_data_fields));
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdateEvent(ProfileUpdateRequiredEvent event) {
        // Auth needs more profile data here: progress is hidden and the registration screen opens
        // with the event's user string, action and auth type.
        hideProgress();

        Intent startIntent = new Intent(this, RegistrationActivity.class);
        startIntent.putExtra("user", event.getUserObjectString());
        startIntent.putExtra("action", event.getAction());
        startIntent.putExtra("authType", event.getLastAuthType());
        startActivity(startIntent);
        showMessage(R.string.fill_in_additional_information);
    }

    private void showMessage(Integer message) {
        // Every toast shown here also clears the progress indicator, so callers can report an
        // error without hiding progress themselves.
        Toast.makeText(this, message.intValue(), Toast.LENGTH_LONG).show();
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutheticationFailed(AuthenticationFailedEvent event) {
        // A failed Facebook authentication logs the SDK session out so the user can retry with a
        // fresh login; other login types are left as they are.
        if (event.getLoginType().equals("facebook")) {
            LoginManager.getInstance().logOut();
        }
        hideProgress();

        // The error dialog is shown with no dismiss callback.
        ErrorDialogFragment.Companion.newInstance(getString(R.string.authentication_error_dialog_title), event.getMessage())
                .show(getSupportFragmentManager(), (Function0) null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(AuthenticationSuccessEvent event) {
        hideProgress();
        // The user is saved before UserAreaActivity starts, and finish removes the sign-in screen
        // from the back stack.
        UserInfo.setUser(this, event.getUser());
        Intent startIntent = new Intent(this, UserAreaActivity.class);
        startIntent.putExtra("login_or_registration", true);
        startActivity(startIntent);
        finish();
    }

    private boolean isSignInIdInputShowing() {
        // True only when the fragment occupying android.R.id.content is a SignUpIdFragment.
        return getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SignUpIdFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHardUpdateEvent(HardUpdateEvent event) {
        // Stops progress and shows the same blocking dialog that the login buttons show when the
        // hard-update flag is set.
        hideProgress();
        new HardUpdateDialogFragment().show(getSupportFragmentManager(), HardUpdateDialogFragment.Companion.getTAG());
    }
}
