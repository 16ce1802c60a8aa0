/*
 * Sends the support contact form to the backend and reports the outcome on the EventBus. submit
 * builds an authorised client from the token given to the constructor and POSTs the request as
 * JSON. Every outcome posts exactly one event: ContactFormSentEvent on a "success" status and
 * TokenExpiredEvent on 401. A network failure, missing body or parse error posts
 * ContactFormSendErrorEvent.
 */
package lt.garlenor.vat.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import lt.garlenor.vat.Config;
import lt.garlenor.vat.event.ContactFormSendErrorEvent;
import lt.garlenor.vat.event.ContactFormSentEvent;
import lt.garlenor.vat.event.TokenExpiredEvent;
import lt.garlenor.vat.model.request.ContactSupportRequest;
import lt.garlenor.vat.model.response.ContactSupportResponse;
import lt.garlenor.vat.utils.Lg;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ContactFormRepository {

    private static final String TAG = ReceiptRepository.class.getSimpleName();
    private OkHttpClient mClient;
    private String mToken;

    /**
     * The token stays fixed for the life of the repository, though a new client is built on each
     * submit.
     */
    public ContactFormRepository(String token) {
        mToken = token;
    }

    public void submit(ContactSupportRequest request, Context context) {
        // Building the client per call picks up the country code Preferences holds at that moment.
        mClient = Client.getClient(mToken, context);
        Request contactFormRequest = getContactFormRequest(request);
        mClient.newCall(contactFormRequest).enqueue(new Callback() {
            // OkHttp runs this callback and onResponse on a background thread, so the events are
            // posted from there.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, e.getMessage(), e);
                EventBus.getDefault().post(new ContactFormSendErrorEvent());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 401 is handled before the body is read and posts TokenExpiredEvent rather than
                // the AuthorizationRequiredEvent the other repositories use.
                if (response.code() == 401) {
                    response.close();
                    EventBus.getDefault().post(new TokenExpiredEvent());
                } else {
                    Gson gson = new Gson();
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            ContactSupportResponse contactSupportResponse = gson.fromJson(body.string(), ContactSupportResponse.class);
                            // Any status other than "success" posts the error event.
                            if (contactSupportResponse.getStatus().equals("success")) {
                                EventBus.getDefault().post(new ContactFormSentEvent());
                            } else {
                                EventBus.getDefault().post(new ContactFormSendErrorEvent());
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or a reply without a status field, lands here and is
                            // reported as a send error.
                            Lg.INSTANCE.exception(e);
                            EventBus.getDefault().post(new ContactFormSendErrorEvent());
                        }
                    } else {
                        EventBus.getDefault().post(new ContactFormSendErrorEvent());
                    }
                }
            }
        });
    }

    private Request getContactFormRequest(ContactSupportRequest requestData) {
        // The body is the ContactSupportRequest's own JSON, sent with the UTF-8 JSON media type.
        RequestBody body = RequestBody.create(Client.JSON, requestData.toJson());
        return new Request.Builder()
                .url(Config.BACKEND_HOST + "/api/client/contact-support")
                .post(body)
                .build();
    }
}
