/*
 * Fetches lists of help and terms CMS pages for a country and caches them, then reads the cache
 * back. populateHelpPages and populateTermsPages start an asynchronous GET. On a 200 reply whose
 * status is not "error", that GET stores the page list JSON in Preferences under the identifier
 * prefix and records the load time. A 401 reply posts AuthorizationRequiredEvent instead.
 * getHelpPages and getTermsPages only parse what was last stored and make no network call.
 */
package lt.garlenor.vat.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import lt.garlenor.vat.Config;
import lt.garlenor.vat.Preferences;
import lt.garlenor.vat.event.AuthorizationRequiredEvent;
import lt.garlenor.vat.model.object.CmsPageList;
import lt.garlenor.vat.model.response.CmsPageResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class CmsPageRepository {

    private static final String TAG = CmsPageRepository.class.getSimpleName();
    /**
     * Each prefix serves both as the last URL path segment and as the Preferences key for the
     * stored list, so populate and get must use the same one.
     */
    public static final String HELP_IDENTIFIER_PREFIX = "help";
    public static final String TERMS_IDENTIFIER_PREFIX = "terms";

    public static void populateHelpPages(String token, String countryCode, Context context) {
        populateCmsPagesByType(HELP_IDENTIFIER_PREFIX, token, countryCode, context);
    }

    public static void populateTermsPages(String token, String countryCode, Context context) {
        populateCmsPagesByType(TERMS_IDENTIFIER_PREFIX, token, countryCode, context);
    }


    private static void populateCmsPagesByType(final String identifierPrefix, String token, String countryCode, Context context) {

        OkHttpClient client = Client.getClient(token, context);
        // For example, country code "GB" with the help prefix gives BACKEND_HOST +
        // "/api/cms/list/GB/help".
        String url = Config.BACKEND_HOST + "/api/cms/list/" + countryCode + "/" + identifierPrefix;
        Request cmsPagesRequest = new Request.Builder()
                .url(url)
                .get()
                .build();
        client.newCall(cmsPagesRequest).enqueue(new Callback() {
            // On a network failure nothing is stored or posted, so any list cached earlier stays.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Gson gson = new Gson();
                ResponseBody body = response.body();
                // 401 is checked before the body is looked at, so an expired session is reported
                // and the body is closed unread.
                if (response.code() == 401) {
                    response.close();
                    AuthorizationRequiredEvent event = new AuthorizationRequiredEvent();
                    EventBus.getDefault().post(event);
                    return;
                }
                if (body != null && response.code() == 200) {
                    try {
                        CmsPageResponse cmsPageResponse = gson.fromJson(body.string(), CmsPageResponse.class);
                        // An "error" status leaves both the stored list and the load time
                        // unchanged.
                        if (cmsPageResponse.getStatus().equals("error")) {
                            return;
                        }
                        Preferences.setCmsPageLinks(context, identifierPrefix, cmsPageResponse.getData().toJson());
                        // The timestamp is written only after the list is stored, so it marks the
                        // last successful load.
                        Preferences.setLastCmsLoadTime(context, System.currentTimeMillis());
                    } catch (JsonSyntaxException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                } else {
                    // Any code other than 200 and 401, or a missing body, is closed without
                    // touching the cache.
                    response.close();
                }
            }
        });
    }

    public static CmsPageList getHelpPages(Context context) {
        String json = Preferences.getCmsPageLinks(context, HELP_IDENTIFIER_PREFIX);
        return CmsPageList.objectFromData(json);
    }

    public static CmsPageList getTermsPages(Context context) {
        String json = Preferences.getCmsPageLinks(context, TERMS_IDENTIFIER_PREFIX);
        return CmsPageList.objectFromData(json);
    }
}
