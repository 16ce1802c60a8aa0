/*
 * Builds the OkHttp clients used for backend calls and turns error bodies into error values. Both
 * getClient variants attach headers through the logging interceptor and add ApiUpdateInterceptor
 * after it. They also retry on connection failure and give connect, read and write ten seconds
 * each. The token variant adds a bearer Authorization header and takes the country code from
 * Preferences instead of a fixed value.
 */
package lt.garlenor.vat.api;

import android.content.Context;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lt.garlenor.vat.Preferences;
import lt.garlenor.vat.model.response.ErrorResponse;
import lt.garlenor.vat.utils.Lg;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

public class Client {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Seconds, used alike for the connect, read and write timeouts.
     */
    public static final int CONNECTION_TIMEOUT = 10;

    public static OkHttpClient getClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Headers are set on the logging interceptor builder, so every request through this client
        // carries them. In this variant the country code is fixed to "GB", an API version header
        // is sent, and no Authorization header is sent.
        LoggingInterceptor interceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("Request")
                .response("ApiResponse")
                .addHeader("X-AUTH-TOKEN", "YOUR_X_AUTH_TOKEN")
                .addHeader("X-API-COUNTRY-CODE", "GB")
                .addHeader(ApiVersionHeaders.CurrentApiVersion.getHeaderName(), "v2.0.0")
                .build();
        builder.addInterceptor(interceptor);
        // Application interceptors run in the order added, so the headers are already on the
        // request when ApiUpdateInterceptor sees it.
        builder.addInterceptor(new ApiUpdateInterceptor(context));
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * The token is concatenated as is, so a null token gives the value "Bearer null".
     */
    public static Map<String, String> getHeader(String token) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("X-AUTH-TOKEN", "YOUR_X_AUTH_TOKEN");
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    public static OkHttpClient getClient(String token, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LoggingInterceptor interceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("Request")
                .response("ApiResponse")
                .addHeader("X-AUTH-TOKEN", "YOUR_X_AUTH_TOKEN")
                .addHeader("X-API-COUNTRY-CODE", Preferences.getCountryCode(context))
                .addHeader("Authorization", "Bearer " + token)
                .build();
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new ApiUpdateInterceptor(context));
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * If fromJson or getError throws, the exception is passed to Lg and
     * ErrorResponse.Error.UNKNOWN is returned, so callers never see the exception.
     */
    public static ErrorResponse.Error getError(String response) {
        try {
            return ErrorResponse.fromJson(response).getError();
        } catch (Exception e) {
            Lg.INSTANCE.exception(e);
            return ErrorResponse.Error.UNKNOWN;
        }
    }
}
