/*
 * Sends either a new-client registration or a profile update to the auth server and reports the
 * result through events or by opening the user area. A registration is POSTed to a route chosen by
 * which social id the request carries. A profile update is PUT to a fixed clients URL through a
 * client built from the request's token, and that token is saved first. The callback's branch
 * depends on whether a token is stored when the reply arrives.
 */
package lt.garlenor.vat.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import lt.garlenor.vat.Config;
import lt.garlenor.vat.R;
import lt.garlenor.vat.UserInfo;
import lt.garlenor.vat.activity.UserAreaActivity;
import lt.garlenor.vat.api.Client;
import lt.garlenor.vat.event.RegistrationErrorEvent;
import lt.garlenor.vat.event.RegistrationEvent;
import lt.garlenor.vat.model.request.CreateClientRequest;
import lt.garlenor.vat.model.request.RequestInterface;
import lt.garlenor.vat.model.response.ErrorResponse;
import lt.garlenor.vat.model.response.RegistrationResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RegisterUser {
    private static final String TAG = RegisterUser.class.getSimpleName();
    /**
     * Used only for the PUT profile update; registrations take their URL from mRouteMap.
     */
    private final String URL = Config.AUTH_HOST + "/api/clients";
    private final Context mContext;
    private Map<String, String> mRouteMap = new TreeMap<>();

    public RegisterUser(final Context context) {
        mContext = context;
        populateRoutes();
    }

    public void register(final CreateClientRequest user) {
        OkHttpClient client = Client.getClient(mContext);
        String url = resolveUrl(user);
        Request request;

        // Only the action "PROFILE_UPDATE" takes the update path; a null or any other action
        // registers.
        if(user.getAction() != null &&  user.getAction().equals("PROFILE_UPDATE")) {
            request = getProfileUpdateRequest(user);

            // The update is sent with the token carried in the request rather than the default
            // client.
            client = Client.getClient(user.getToken(), mContext);
            // Saving the token posts LoginEvent and makes the callback's stored-token check true,
            // so a successful update opens the user area.
            Auth.saveApiToken(user.getToken(), mContext);
        } else {
            request = getRegistrationRequest(user, url);
        }
        client.newCall(request).enqueue(getRegistrationCallback());
    }

    /**
     * Precedence is Facebook id, then Google, then WeChat, with the plain clients route as
     * fallback. For example, a request with both a Facebook id and a WeChat id goes to the
     * Facebook register route.
     */
    private String resolveUrl(final CreateClientRequest user){
        if (user.getFacebookId() != null) {
            return mRouteMap.get(Auth.FACEBOOK_AUTH);
        } else if (user.getGooglePlus() != null) {
            return mRouteMap.get(Auth.GOOGLE_AUTH);
        } else if (user.getWeChatId() != null) {
            return mRouteMap.get(Auth.WECHAT_AUTH);
        } else {
            return mRouteMap.get(Auth.API_AUTH);
        }
    }

    /**
     * Same shape as the login request in Auth: the request's own JSON POSTed with the Client.JSON
     * media type.
     */
    private Request getRegistrationRequest(final RequestInterface data, final String url) {
        RequestBody body = RequestBody.create(Client.JSON, data.toJson());
        return new Request.Builder()
                .url(url)
                .post(body)
                .build();
    }

    private Request getProfileUpdateRequest(final RequestInterface data){
        RequestBody body = RequestBody.create(Client.JSON, data.toJson());
        return new Request.Builder()
                .url(URL)
                .put(body)
                .build();
    }

    private Callback getRegistrationCallback() {
        return new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                Log.e(TAG, call.request().toString(), e);
                EventBus.getDefault().post(new RegistrationErrorEvent());
            }

            // With a stored token, the client in the reply, if any, is stored and the reply opens
            // UserAreaActivity in a new task; that flag is required when starting an activity
            // from a non-Activity Context. Otherwise the reply's fields are posted in a
            // RegistrationEvent. A parse failure is turned into an error read from the raw body.
            @Override public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String data;

                // A reply without a body returns here and posts no event.
                if (response.body() != null) {
                    data = response.body().string();
                } else {
                    return;
                }

                try {
                    RegistrationResponse registrationResponse = gson.fromJson(data, RegistrationResponse.class);

                    // The token is present after the profile-update path or an earlier login, and
                    // absent for a plain first registration.
                    if (Auth.getApiToken(mContext) != null) {
                        if (registrationResponse.getUser() != null) {
                            UserInfo.setUser(mContext, registrationResponse.getUser());
                        }
                        Intent intent = new Intent(mContext, UserAreaActivity.class);
                        intent.putExtra("login_or_registration", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        RegistrationEvent event = new RegistrationEvent();
                        // Validation errors, status and token are passed on unchanged; no token is
                        // saved on this path.
                        event.setValidationErrors(registrationResponse.getValidationErrors());
                        event.setUser(registrationResponse.getUser());
                        event.setStatus(registrationResponse.getStatus());
                        event.setToken(registrationResponse.getToken());

                        EventBus.getDefault().post(event);
                    }

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    // Client.getError reads the error from the raw body, which is why the body was
                    // kept as a string.
                    ErrorResponse.Error error = Client.getError(data);
                    EventBus.getDefault().post(new RegistrationErrorEvent(error));
                }
            }
        };
    }

    /**
     * Keys match the Auth constants that resolveUrl looks up, and each value is the auth host plus
     * a register path resource.
     */
    private void populateRoutes(){
        mRouteMap.put(Auth.FACEBOOK_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_client_facebook_register));
        mRouteMap.put(Auth.GOOGLE_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_client_google_plus_register));
        mRouteMap.put(Auth.WECHAT_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_client_wechat_register));
        mRouteMap.put(Auth.API_AUTH, Config.AUTH_HOST + mContext.getString(R.string.api_clients));
    }
}
