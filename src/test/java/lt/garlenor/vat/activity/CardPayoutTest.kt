/*
 * Robolectric tests of the card payout through the summary's web form. payToCard acts in the
 * WebView's place: it fetches the page the WebView was told to load, with the same headers, and
 * reads the form token from it. It then submits the card details to the server without following
 * redirects and hands the redirect target to the app's WebViewClient, as if the page had navigated
 * there. The tests then check for the success screen and the recorded payout, or for the error
 * dialog.
 */
package lt.garlenor.vat.activity

import android.view.View
import android.webkit.WebView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.fragment.SuccessFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CardPayoutTest {

    /** Opens the card form from the summary, fills it in as the page asks and gives the WebView the page it leads to. */
    private fun payToCard(finish: FinishActivityV1, card: String) {
        finish.findViewById<View>(R.id.creditcard).performClick()
        // Waits until the card button has loaded a URL into the WebView; Robolectric only records
        // that URL and does not fetch it.
        val web = Backend.until("no card form") { finish.findViewById<WebView>(R.id.paymentWebView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val load = Request.Builder().url(shadowOf(web).lastLoadedUrl)
        shadowOf(web).lastAdditionalHttpHeaders.forEach { (k, v) -> load.header(k, v) }
        // Redirects are not followed, so the Location header of the submit answer can be read
        // below.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val page = http.newCall(load.build()).execute().body()!!.string()
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // The hidden input named t carries the form's token, and the submit URL needs it; the
        // expiry 12/30 is sent percent-encoded.
        val t = Regex("name=\"t\" value=\"(\\w+)\"").find(page)!!.groupValues[1]
        val submit = "${Backend.server.url()}/api/payment/withdrawal-request/submit?t=$t&card=$card&expiry=12%2F30&holder=Ada+Lovelace"
        val next = http.newCall(Request.Builder().url(submit).build()).execute().header("Location")!!
        // The app's WebViewClient decides what the redirect target means, and the tests expect it
        // to lead either to the success screen or to the error.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next)
    }

    @Test
    fun theCardFormLeadsToTheCardPayout() {
        val finish = PayoutSteps.openChooser(PayoutSteps.newClientWithForm("+37060000121", "100013", """{"currency":"EUR"}"""))

        payToCard(finish, "4111111111111111")

        SignIn.until { finish.supportFragmentManager.findFragmentById(android.R.id.content) is SuccessFragment }
        assertEquals("credit_card", Backend.server.receipt("100013").get("payout_type").asString)
        assertEquals("**** 1111", Backend.server.records("card").last().get("card").asString)
    }

    @Test
    fun aRefusedCardShowsTheError() {
        val finish = PayoutSteps.openChooser(PayoutSteps.newClientWithForm("+37060000122", "100016", """{"currency":"EUR"}"""))

        payToCard(finish, "1234")

        val error = RuntimeEnvironment.getApplication().getString(R.string.unknown_error)
        SignIn.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { UserSteps.texts(it).contains(error) } == true }
        // After the refused card, the receipt's place on the server is still registered.
        assertEquals("registered", Backend.server.receipt("100016").get("current_place").asString)
    }
}
