/*
 * Sends sign-in requests of several kinds to the auth server and reports each reply only as an
 * event on the default EventBus, so callers subscribe instead of reading a return value. Each
 * authenticate overload stores the credential and its kind in mUser and mLastAuth, takes the URL
 * built at construction from authRouteMap, and posts the credential's JSON. Client codes go to the
 * QR-code callback; every other kind goes to the login callback. Both callbacks run on OkHttp's
 * background thread and read mUser and mLastAuth when the reply arrives, so a second authenticate
 * call before the first reply changes what that reply reports. Static helpers save or read the API
 * token and clear local and third-party sign-in state.
 */
package lt.garlenor.vat.auth;

import android.content.Context;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import lt.garlenor.vat.Config;
import lt.garlenor.vat.R;
import lt.garlenor.vat.UserInfo;
import lt.garlenor.vat.api.Client;
import lt.garlenor.vat.db.DB;
import lt.garlenor.vat.db.ShopsDB;
import lt.garlenor.vat.event.AuthenticationFailedEvent;
import lt.garlenor.vat.event.AuthenticationRequiredEvent;
import lt.garlenor.vat.event.AuthenticationSuccessEvent;
import lt.garlenor.vat.event.BadCredentialsEvent;
import lt.garlenor.vat.event.LoginEvent;
import lt.garlenor.vat.event.LogoutEvent;
import lt.garlenor.vat.event.ProfileUpdateRequiredEvent;
import lt.garlenor.vat.event.RegistrationRequiredEvent;
import lt.garlenor.vat.model.object.User;
import lt.garlenor.vat.model.request.ApiUser;
import lt.garlenor.vat.model.request.ClientCode;
import lt.garlenor.vat.model.request.FacebookUser;
import lt.garlenor.vat.model.request.GoogleUser;
import lt.garlenor.vat.model.request.RequestInterface;
import lt.garlenor.vat.model.request.WeChatUser;
import lt.garlenor.vat.model.response.ApiResponse;
import lt.garlenor.vat.model.response.LoginResponse;
import lt.garlenor.vat.model.response.QrCodeLoginResponse;
import lt.garlenor.vat.utils.IntercomHandler;
import lt.garlenor.vat.utils.Lg;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Auth {

    /**
     * These five values are both keys into authRouteMap and the loginType or lastAuthType carried
     * by events; RegisterUser reuses all of them except API_CLIENT_CODE_AUTH as its own route
     * keys.
     */
    public static final String FACEBOOK_AUTH = "facebook";
    public static final String GOOGLE_AUTH = "google";
    public static final String API_AUTH = "api_client";
    public static final String API_CLIENT_CODE_AUTH = "api_client_code";
    public static final String WECHAT_AUTH = "wechat";

    private static final String TAG = Auth.class.getSimpleName();
    private Context mContext;
    /**
     * Maps each *_AUTH key to a full URL made of Config.AUTH_HOST plus a string resource; it is
     * filled once in the constructor, so a lookup for any other key returns null.
     */
    private Map<String, String> authRouteMap = new TreeMap<>();

    /**
     * Kind of the most recent authenticate call, copied into ProfileUpdateRequiredEvent and
     * AuthenticationRequiredEvent so the receiver can tell which sign-in produced them.
     */
    private String mLastAuth;

    /**
     * Credential of the most recent call, typed Object because any of the five request types may
     * be stored; the login callback hands it back when the server asks for a phone number.
     */
    private Object mUser;

    public Auth(Context context) {
        mContext = context;
        // The routes need the Context's string resources, so they are built here, before any
        // authenticate call reads them.
        createAuthRouteMap();
    }

    /**
     *
     * @param user facebook auth entity
     */
    public void authenticate(final FacebookUser user) {
        // mUser and mLastAuth are set before the call is enqueued, so the callback sees this
        // attempt's values unless another call overwrites them first.
        OkHttpClient client = Client.getClient(mContext);
        mUser = user;
        mLastAuth = FACEBOOK_AUTH;
        client.newCall(getRequest(user, authRouteMap.get(FACEBOOK_AUTH))).enqueue(getLoginCallback(FACEBOOK_AUTH));
    }

    /**
     *
     * @param user google plus auth entity
     */
    public void authenticate(final GoogleUser user) {
        OkHttpClient client = Client.getClient(mContext);
        mUser = user;
        mLastAuth = GOOGLE_AUTH;
        client.newCall(getRequest(user, authRouteMap.get(GOOGLE_AUTH))).enqueue(getLoginCallback(GOOGLE_AUTH));
    }

    public void authenticate(final ClientCode user) {
        OkHttpClient client = Client.getClient(mContext);
        mUser = user;
        mLastAuth = API_CLIENT_CODE_AUTH;
        // The receipt number is captured now so that a REGISTRATION_MAP_RECEIPT reply can carry it
        // in RegistrationRequiredEvent.
        client.newCall(getRequest(user, authRouteMap.get(API_CLIENT_CODE_AUTH))).enqueue(
                getQrCodeCallback(user.getReceiptNumber(), API_CLIENT_CODE_AUTH));
    }

    /**
     *
     * @param user api client auth data entity (username and password)
     */
    public void authenticate(final ApiUser user) {
        OkHttpClient client = Client.getClient(mContext);
        mUser = user;
        mLastAuth = API_AUTH;
        client.newCall(getRequest(user, authRouteMap.get(API_AUTH))).enqueue(getLoginCallback(API_AUTH));
    }

    public void authenticate(final WeChatUser user) {
        OkHttpClient client = Client.getClient(mContext);
        mUser = user;
        mLastAuth = WECHAT_AUTH;
        client.newCall(getRequest(user, authRouteMap.get(WECHAT_AUTH))).enqueue(getLoginCallback(WECHAT_AUTH));
    }

    /**
     * Shared by every overload: the credential serializes itself through toJson and is POSTed with
     * the Client.JSON media type.
     */
    private Request getRequest(final RequestInterface data, final String url) {
        RequestBody body = RequestBody.create(Client.JSON, data.toJson());
        return new Request.Builder()
                .url(url)
                .post(body)
                .build();
    }

    /**
     * Stores the token through UserInfo, then posts LoginEvent; RegisterUser also calls this
     * before sending a profile update.
     */
    public static void saveApiToken(final String token, final Context context) {
        UserInfo.setToken(context, token);
        EventBus.getDefault().post(new LoginEvent());
    }

    public static String getApiToken(final Context context) {
        return UserInfo.getToken(context);
    }

    /**
     * Clears stored user info, signs out of Google Sign-In and the Facebook LoginManager, then
     * empties the shops and main databases and ends the IntercomHandler session. The Google client
     * has to be built from sign-in options here because signOut is called on that client.
     */
    public static void clearUserData(final Context context){
        UserInfo.clear(context);
        GoogleSignInClient mGoogleSignInClient;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile()
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        mGoogleSignInClient.signOut();

        LoginManager mLoginManager = LoginManager.getInstance();
        mLoginManager.logOut();

        ShopsDB.INSTANCE.clearShowedOffers();
        DB.INSTANCE.clear();
        IntercomHandler.INSTANCE.logout();
    }

    /**
     * Same cleanup as clearUserData, plus a LogoutEvent so subscribers can react.
     */
    public static void logout(final Context context){
        clearUserData(context);
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * loginType is fixed per call, while mLastAuth and mUser are read from the fields only when
     * the reply is handled.
     */
    private Callback getLoginCallback(final String loginType) {
        return new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                Lg.INSTANCE.exception(e);
                // With no reply at all, the failure event carries the generic unknown-error text,
                // not the exception's message.
                EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
            }

            @Override public void onResponse(Call call, Response response) {
                Gson gson = new Gson();

                try {
                    // The body is read once as a string, and ApiResponse is parsed from it to
                    // choose a branch; LoginResponse is parsed from the same string only on the
                    // success paths.
                    String data = response.body().string();
                    ApiResponse apiResponse = gson.fromJson(data, ApiResponse.class);

                    // An HTTP status of 505 is handled as success without saving a token; the user
                    // is taken from the LoginResponse data.
                    if (response.code() == 505) {
                        LoginResponse loginResponse = gson.fromJson(data, LoginResponse.class);
                        EventBus.getDefault().post(new AuthenticationSuccessEvent(loginResponse.getData().getUser()));
                    } else if(apiResponse.getToken() != null) {
                        saveApiToken(apiResponse.getToken(), mContext);
                        LoginResponse loginResponse = gson.fromJson(data, LoginResponse.class);
                        EventBus.getDefault().post(new AuthenticationSuccessEvent(loginResponse.getData().getUser()));
                    } else if (apiResponse.getCode() != null && apiResponse.getCode().equals(String.valueOf(401))) {
                        BadCredentialsEvent e = new BadCredentialsEvent(apiResponse.getMessage());
                        EventBus.getDefault().post(e);
                    } else if (apiResponse.getErrorHash() != null && apiResponse.getErrorHash().equals("CLIENT_PHONE_REQUIRED_TO_LOGIN")) {
                        ProfileUpdateRequiredEvent event = new ProfileUpdateRequiredEvent();
                        event.setLastAuthType(mLastAuth);
                        event.setUser(mUser);
                        event.setAction("CLIENT_PHONE_REQUIRED_TO_LOGIN");
                        EventBus.getDefault().post(event);
                    } else if(apiResponse.getStatus() != null && apiResponse.getStatus().equals("error")) {
                        AuthenticationFailedEvent event = new AuthenticationFailedEvent(apiResponse.getMessage(), loginType);
                        EventBus.getDefault().post(event);
                    }

                } catch (Exception e) {
                    // Any exception ends here, for example a null body, malformed JSON or a
                    // missing data object, and is reported like a network failure.
                    Lg.INSTANCE.exception(e);
                    EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
                }
            }
        };
    }

    /**
     * Parses this reply with org.json first, because status is the only field needed to tell a
     * failure from a result that still needs an action.
     */
    private Callback getQrCodeCallback(final String receiptNumber, final String loginType) {
        return new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                Lg.INSTANCE.exception(e);
                EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
            }

            @Override public void onResponse(Call call, Response response) {
                try {
                    String data = response.body().string();
                    JSONObject jObject = new JSONObject(data);

                    // A missing status defaults to "error", so only a present status other than
                    // "error" reaches the action switch.
                    String status = jObject.optString("status", "error");
                    if (status != null && !status.equals("error")) {
                        Gson gson = new Gson();
                        QrCodeLoginResponse qrCodeLoginResponse = gson.fromJson(data, QrCodeLoginResponse.class);

                        if (qrCodeLoginResponse.getFurtherAction() != null) {

                            // Dispatch by furtherAction: FULL_LOGIN and PROFILE_UPDATE need a user
                            // in the reply, REGISTRATION_MAP_RECEIPT needs only the captured
                            // receipt number, and any other value or a null one is a generic
                            // failure.
                            switch (qrCodeLoginResponse.getFurtherAction()) {

                                case "FULL_LOGIN":
                                    User user = qrCodeLoginResponse.getUser();
                                    if (user != null) {
                                        AuthenticationRequiredEvent event = new AuthenticationRequiredEvent();
                                        event.setLastAuthType(mLastAuth);
                                        event.setUser(user);
                                        EventBus.getDefault().post(event);
                                    } else {
                                        EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
                                    }

                                    break;
                                case "PROFILE_UPDATE":
                                    User userUpdate = qrCodeLoginResponse.getUser();
                                    if (userUpdate != null) {
                                        ProfileUpdateRequiredEvent event = new ProfileUpdateRequiredEvent();
                                        event.setLastAuthType(mLastAuth);
                                        event.setUser(userUpdate);
                                        event.setAction("PROFILE_UPDATE");
                                        // The token is only passed along here; RegisterUser saves
                                        // it when the profile update is sent.
                                        event.setToken(qrCodeLoginResponse.getToken());
                                        EventBus.getDefault().post(event);
                                    } else {
                                        EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
                                    }
                                    break;
                                case "REGISTRATION_MAP_RECEIPT":
                                    EventBus.getDefault().post(new RegistrationRequiredEvent(receiptNumber));
                                    break;
                                default :
                                    EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
                            }
                        } else {
                            EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
                        }
                    } else {
                        // The server's message is shown if present, otherwise the generic
                        // unknown-error text.
                        String errorMsg = jObject.optString("message", mContext.getString(R.string.unknown_error));
                        EventBus.getDefault().post(new AuthenticationFailedEvent(errorMsg, loginType));
                    }

                } catch (Exception e) {
                    Lg.INSTANCE.exception(e);
                    EventBus.getDefault().post(new AuthenticationFailedEvent(mContext.getString(R.string.unknown_error), loginType));
                }
            }
        };
    }

    /**
     * Only this table has a client-code route; RegisterUser's table has the other four keys.
     */
    private void createAuthRouteMap(){
        authRouteMap.put(FACEBOOK_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_client_facebook));
        authRouteMap.put(GOOGLE_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_client_google_plus));
        authRouteMap.put(WECHAT_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_client_wechat));
        authRouteMap.put(API_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_login_check));
        authRouteMap.put(API_CLIENT_CODE_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_clients_client_code));
    }
}
