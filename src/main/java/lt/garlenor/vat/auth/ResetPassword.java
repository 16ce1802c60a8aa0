/*
 * Sends a password-reset request and reports the outcome as one PasswordResetEvent. The status and
 * message come from the server, or are "error" and the generic unknown-error text when there is no
 * usable reply. The callback keeps the Context only to read that text.
 */
package lt.garlenor.vat.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import lt.garlenor.vat.Config;
import lt.garlenor.vat.R;
import lt.garlenor.vat.api.Client;
import lt.garlenor.vat.event.PasswordResetEvent;
import lt.garlenor.vat.model.request.PasswordResetRequest;
import lt.garlenor.vat.model.request.RequestInterface;
import lt.garlenor.vat.model.response.PasswordResetResponse;
import lt.garlenor.vat.utils.Lg;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ResetPassword {
    private static final String TAG = RegisterUser.class.getSimpleName();

    /**
     * The Context is used only to obtain the HTTP client and the error text, and is not kept
     * past the call.
     */
    public void reset(final PasswordResetRequest requestData, final Context mContext) {
        OkHttpClient client = Client.getClient(mContext);
        client.newCall(getPasswordResetRequest(requestData)).enqueue(getResetPasswordCallback(mContext));
    }

    /**
     * The endpoint is fixed under the auth host, and the request's own toJson output is POSTed as
     * the body.
     */
    private Request getPasswordResetRequest(final RequestInterface data) {
        RequestBody body = RequestBody.create(Client.JSON, data.toJson());
        return new Request.Builder()
                .url(Config.AUTH_HOST + "/api/clients/reset-password")
                .post(body)
                .build();
    }

    /**
     * The Context is captured by the returned callback, which uses it only to look up the error
     * string.
     */
    private Callback getResetPasswordCallback(final Context context){
        return new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                Lg.INSTANCE.exception(e);
                postUnknownError();
            }

            // Shared by the network-failure and unparsable-reply paths, so the subscriber sees the
            // same status and message for both.
            private void postUnknownError() {
                PasswordResetEvent event = new PasswordResetEvent();
                event.setStatus("error");
                event.setMessage(context.getString(R.string.unknown_error));
                EventBus.getDefault().post(event);
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                PasswordResetResponse passwordResetResponse = null;
                try {
                    // Only a JSON syntax error is caught here; it is logged and leaves the
                    // response null, which the next check turns into the generic error.
                    passwordResetResponse = gson.fromJson(response.body().string(), PasswordResetResponse.class);
                } catch (JsonSyntaxException e) {
                    Lg.INSTANCE.exception(e);
                }
                // A body that is not JSON, or an empty one, is reported as an error.
                if (passwordResetResponse == null) {
                    postUnknownError();
                    return;
                }
                PasswordResetEvent event = new PasswordResetEvent();
                // Status and message are copied unchanged, so a server-side refusal reaches the
                // subscriber with the server's own status and text.
                event.setStatus(passwordResetResponse.getStatus());
                event.setMessage(passwordResetResponse.getMessage());

                EventBus.getDefault().post(event);
            }
        };
    }
}
