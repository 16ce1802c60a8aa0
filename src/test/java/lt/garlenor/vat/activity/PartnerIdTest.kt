/*
 * Robolectric tests of the partner ID prompt shown over SignInActivity on a first start.
 * firstStart clears the stored ID and its shown flag, signIn starts the screen, and submit types
 * an ID and presses ok. A known ID must be stored with a toast and close the prompt, and an
 * unknown one must show the server's message and store nothing. A scanned QR of a partner link
 * must store its ID, and the same link must store it when it opens the splash.
 */
package lt.garlenor.vat.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.AuthSteps.click
import lt.garlenor.vat.activity.AuthSteps.type
import lt.garlenor.vat.fragment.PartnerQrFragment
import lt.garlenor.vat.fragment.SignUpIdFragment
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PartnerIdTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Removes both keys and commits at once, so the next screen sees a first start.
     */
    private fun firstStart() = PreferenceManager.getDefaultSharedPreferences(app).edit().remove("SIGN_UP_ID").remove("SIGN_UP_ID_SHOWED").commit()

    /** A long dynamic link whose deep link, on the app's API host, carries [partnerId]. */
    private fun link(partnerId: String) = "https://vat.page.link/?link=" + Uri.encode("https://api.example/?partnerId=$partnerId")

    /** The sign-in screen of a first start, with the partner ID screen over it. */
    private fun signIn(): SignInActivity {
        Backend.server
        firstStart()
        return Backend.start(Intent(app, SignInActivity::class.java)) as SignInActivity
    }

    /** The ID typed and sent. */
    private fun submit(id: String): SignInActivity {
        val screen = signIn()
        type(screen, R.id.id_input, id)
        click(screen, R.id.ok)
        return screen
    }

    /**
     * Null when the content fragment is gone or is another fragment, so waiting for null means the
     * prompt closed.
     */
    private fun SignInActivity.partnerIdScreen() = supportFragmentManager.findFragmentById(android.R.id.content) as? SignUpIdFragment

    @Test
    fun aKnownPartnerIdIsStoredAndTheScreenCloses() {
        val screen = submit("TRAVEL10")

        SignIn.until { screen.partnerIdScreen() == null }
        assertEquals("TRAVEL10", Preferences.getSignUpId(app))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.partner_id_submitted)))
    }

    @Test
    fun aWrongPartnerIdShowsTheServersError() {
        val screen = submit("NOPE1")

        SignIn.until {
            // The error dialog is a child of the prompt fragment, and its message argument carries
            // the server's text.
            screen.partnerIdScreen()!!.childFragmentManager.fragments
                .any { it is ErrorDialogFragment && it.arguments?.getString("message") == "Partner code not found" }
        }
        // Nothing from the rejected ID may end up stored.
        assertEquals("", Preferences.getSignUpId(app))
    }

    @Test
    fun aScannedQrOfAPartnerLinkIsStoredAndTheScreensClose() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = signIn()
        click(screen, R.id.scan_qr)
        val left = Backend.until("no scanner") { screen.supportFragmentManager.findFragmentById(android.R.id.content) as? PartnerQrFragment }
        // The first scan gets a URL with no partner link, and back leaves the scanner before its
        // lookup ends; the prompt must then come back.
        left.handleResult(Result("https://example.com/", null, null, BarcodeFormat.QR_CODE))  // no partner link
        screen.onBackPressed()  // left before the lookup ends
        SignIn.until { screen.partnerIdScreen() != null }

        click(screen, R.id.scan_qr)
        val scanner = Backend.until("no scanner") { screen.supportFragmentManager.findFragmentById(android.R.id.content) as? PartnerQrFragment }

        scanner.handleResult(Result(link("AB12"), null, null, BarcodeFormat.QR_CODE))  // as the scanner decodes it

        // Both the scanner and the prompt must close, leaving no fragment in the content view.
        SignIn.until { screen.supportFragmentManager.findFragmentById(android.R.id.content) == null }
        assertEquals("AB12", Preferences.getSignUpId(app))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.partner_id_submitted)))
    }

    @Test
    fun aDynamicLinkAtLaunchStoresItsPartnerId() {
        Backend.server
        firstStart()

        // Sends the link as a VIEW intent aimed at the splash class.
        Backend.start(Intent(Intent.ACTION_VIEW, Uri.parse(link("AB12"))).setClassName(app, SplashScreenActivity::class.java.name))

        Backend.nextStartedActivity()  // the app goes on to its next screen
        assertEquals("AB12", Preferences.getSignUpId(app))
    }
}
