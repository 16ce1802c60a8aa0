/*
 * Builds Retrofit clients for the API host, with Gson conversion and RxJava2 Observables. Both the
 * authorized and the unauthorized client share one OkHttp stack: header injection,
 * ApiUpdateInterceptor, a status-rewriting interceptor and debug-only body logging. Header values
 * are read from preferences, auth and locale when a client is built, not on each request.
 */
package lt.garlenor.vat.network

import com.ihsanbal.logging.LoggingInterceptor

import java.util.concurrent.TimeUnit

import lt.garlenor.vat.BuildConfig
import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.VatApp
import lt.garlenor.vat.api.ApiUpdateInterceptor
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.network.helper.ErrorHandler
import lt.garlenor.vat.utils.LocaleUtil
import lt.garlenor.vat.utils.Lg

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Api {


    /**
     * A new OkHttpClient and Retrofit are built on every call. The bearer token is fixed at this
     * point, so after the token changes the caller needs a fresh client.
     */
    fun getClient(): Retrofit {
        val interceptor = getAuthorizedInterceptor().build()
        return getRetrofit(interceptor)
    }

    fun getUnauthorizedClient(): Retrofit {
        val interceptor = getUnauthorizedInterceptor().build()
        return getRetrofit(interceptor)
    }

    /**
     * Application interceptors see the request in the order they are added and the response in
     * reverse. The logging interceptor therefore logs the server's original status, before the
     * error interceptor rewrites it. All three timeouts are ten seconds.
     */
    private fun getRetrofit(authInterceptor: Interceptor): Retrofit {

        val interceptor = HttpLoggingInterceptor()
        // Bodies are logged only in debug builds.
        interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(ApiUpdateInterceptor(VatApp.context))
                .addInterceptor(getErrorInterceptor())
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()

        return Retrofit.Builder()
                .baseUrl(Config.API_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
    }


    /**
     * This adds the bearer token on top of the same base headers that the unauthorized client
     * sends.
     */
    private fun getAuthorizedInterceptor(): LoggingInterceptor.Builder {
        return getUnauthorizedInterceptor()
                .addHeader("Authorization", "Bearer " + Auth.getApiToken(VatApp.context))
    }

    private fun getUnauthorizedInterceptor(): LoggingInterceptor.Builder {
        return LoggingInterceptor.Builder()
                .addHeader("X-API-COUNTRY-CODE", Preferences.getCountryCode(VatApp.context))
                .addHeader("X-AUTH-TOKEN", "APP_AUTH_TOKEN_PLACEHOLDER")
                .addHeader("X-API-APP-LOCALE", LocaleUtil.getLanguage(VatApp.context))
                .addHeader("X-API-VERSION", "v2.0.0")
    }


    // Turns 200 responses whose body reports an "error" status into 400 Bad Request (PDF responses pass through)
    private fun getErrorInterceptor(): Interceptor {
        // Retrofit's RxJava adapter turns a non-2xx status into an HttpException. Once a status is
        // rewritten to 400, the Observable fails instead of emitting the body.
        return Interceptor { chain ->
            var response = chain.proceed(chain.request())
            // A missing Content-Type header defaults to "", so that response is buffered and
            // checked as well.
            if (response.header("Content-Type", "") != Config.PDF_CONTENT_TYPE) {
                // Calling string() consumes the one-shot body stream. This is why the response is
                // rebuilt below with a new body made from the buffered text.
                val bodyText = response.body()!!.string()
                var responseCode: Int = response.code()
                var responseMessage: String = response.message()
                // If the body cannot be parsed for a status, the exception is only logged, and the
                // original code and message are kept.
                try {
                    if (response.code() == 200 && ErrorHandler.getStatus(bodyText) == "error") {
                        responseCode = 400
                        responseMessage = "Bad Request"
                    }
                } catch (e: Exception) {
                    Lg.exception(e)
                }
                response = response.newBuilder()
                        .body(ResponseBody.create(response.body()!!.contentType(), bodyText))
                        .code(responseCode)
                        .message(responseMessage)
                        .build()
            }

            // A PDF response is returned untouched, so its stream is never buffered into memory.
            return@Interceptor response

        }
    }

}
