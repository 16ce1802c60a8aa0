/*
 * Checks the headers that Client.getClient puts on requests. The returned client is rebuilt
 * through newBuilder with one more interceptor that records the request and answers 200 itself, so
 * no network is used. Appended last, that interceptor sees the request after getClient's own
 * interceptors have changed it.
 */
package lt.garlenor.vat.api

import lt.garlenor.vat.Preferences
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClientTest {

    @Test
    fun requestsCarryTheAuthAndCountryHeaders() {
        val app = RuntimeEnvironment.getApplication()
        // The X-API-COUNTRY-CODE header must take its value from this preference.
        Preferences.setCountryCode(app, "LT")
        var sent: Request? = null
        // Answers in place of the server, after the client's own interceptors have run.
        val client = Client.getClient("token-1", app).newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build()

        client.newCall(Request.Builder().url("http://localhost/").build()).execute()

        // X-AUTH-TOKEN must hold the fixed string shown, while the token passed to getClient goes
        // into Authorization with the Bearer prefix.
        assertEquals("YOUR_X_AUTH_TOKEN", sent!!.header("X-AUTH-TOKEN"))
        assertEquals("LT", sent!!.header("X-API-COUNTRY-CODE"))
        assertEquals("Bearer token-1", sent!!.header("Authorization"))
    }
}
