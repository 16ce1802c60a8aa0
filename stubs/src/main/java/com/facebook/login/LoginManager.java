// Stand-in for Facebook login: the login screen is an activity started for result; the run answers it. RESULT_OK with
// extra "access_token" (and optional "me", the profile as JSON) is a login, RESULT_CANCELED a cancel, else an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    public static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /**
     * The body is empty here, unlike the SDK, whose logOut clears the current access token and
     * profile.
     */
    public void logOut() {
    }

    public void logIn(Activity activity) {
        activity.startActivityForResult(new Intent("com.facebook.LOGIN"), REQUEST_CODE);
    }

    public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onError(new FacebookException("Login failed"));
        } else {
            try {
                String me = data.getStringExtra("me");
                callback.onSuccess(new LoginResult(new AccessToken(me == null ? null : new JSONObject(me))));
            } catch (JSONException e) {
                callback.onError(new FacebookException(e.getMessage()));
            }
        }
        return true;
    }
}
