/*
 * Drives the password-reset screen under Robolectric, reaching it the way a user does: through the
 * forgot-password link on the login screen. Each test types a phone and taps reset, then checks
 * either the success view or the error on the phone field. Helpers run in a fixed order: open
 * first, then reset once per attempt. Failing replies are forced per path with Gateway.answers,
 * and the taps inside its block meet that reply.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Gateway
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private fun open(): PasswordResetActivity {
        // The bare read of Backend.server is kept only for its side effect, and it comes before
        // the login screen is started.
        Backend.server
        val login = Backend.start(Intent(RuntimeEnvironment.getApplication(), ApiLoginActivity::class.java))
        login.findViewById<View>(R.id.forgotPasswordText).performClick()
        // Idling the main looper runs any work the click posted before the started intent is read
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        return Backend.start(Backend.nextStartedActivity()) as PasswordResetActivity
    }

    private fun reset(screen: PasswordResetActivity, phone: String) {
        screen.findViewById<EditText>(R.id.mobilePhoneInputReset).setText(phone)
        screen.findViewById<View>(R.id.passwordResetButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()  // the button takes taps again once the screen settles
    }

    @Test
    fun forgotPasswordSendsANewPasswordAndShowsTheSuccessView() {
        // The account has to exist before its password can be reset; register = true creates it.
        UserSteps.signIn("+37061090001", register = true)
        val screen = open()
        reset(screen, "+37061090001")

        // The success view appears only after the server answers, so the test waits for it before
        // checking that the input fields are hidden.
        SignIn.until { screen.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.inputFields).visibility)
        assertTrue(UserSteps.texts(screen).contains(screen.getString(R.string.password_sent)))
        // The reset is checked on the back end too: the last recorded SMS was sent to the phone
        // that was typed.
        assertEquals("+37061090001", Backend.server.records("sms").last().get("to").asString)
    }

    @Test
    fun anInvalidPhoneIsAFieldErrorAndAnUnknownOneShowsTheServerMessage() {
        val screen = open()
        val field = screen.findViewById<EditText>(R.id.mobilePhoneInputReset)
        // A number this short is refused on the screen itself, so the field error is already set
        // and no wait is needed.
        reset(screen, "+3706")
        assertNotNull(field.error)

        // This number is well formed but has no account, so the error text comes from the server
        // reply and the test has to wait for it.
        reset(screen, "+37061090999")
        SignIn.until { field.error == "No account with this phone number" }
    }

    @Test
    fun aGatewayErrorPageOrALostConnectionIsAFieldError() {
        val screen = open()
        val field = screen.findViewById<EditText>(R.id.mobilePhoneInputReset)
        Gateway.answers("/api/clients/reset-password", 502, Gateway.ERROR_PAGE) {
            reset(screen, "+37061090001")
            SignIn.until { field.error == screen.getString(R.string.unknown_error) }
        }

        // Clearing the first error means the next wait can only pass on a newly set error, not on
        // the one left from the 502 case.
        field.error = null
        // Status 0 with an empty body is the lost-connection case named by the test, and it must
        // map to the same generic message as the 502 page.
        Gateway.answers("/api/clients/reset-password", 0, "") {
            reset(screen, "+37061090001")
            SignIn.until { field.error == screen.getString(R.string.unknown_error) }
        }
    }
}
