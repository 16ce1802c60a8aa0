/*
 * Robolectric tests of the contact form screen, each opened for a signed-in user through openForm.
 * Each test fills the email and message fields, clicks submit and checks one outcome. A valid
 * message must reach the backend's support records and show the success panel. A 503 answer must
 * show the network-error dialog and keep the panel hidden, and invalid input must set field
 * errors. A last test checks that the email and phone shortcuts start intents built from string
 * resources.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import android.view.View
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Gateway
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Signs in before the activity starts, so the form opens as for a signed-in user; the cast
     * fails if Backend.start gives another activity type.
     */
    private fun openForm(): ContactFromActivity {
        UserSteps.signIn()
        return Backend.start(Intent(app, ContactFromActivity::class.java)) as ContactFromActivity
    }

    @Test
    fun messageIsSentAndTheSuccessPanelShows() {
        val screen = openForm()
        screen.findViewById<android.widget.EditText>(R.id.emailInputField).setText("help.me@mail.example")
        screen.findViewById<android.widget.EditText>(R.id.messageInputField).setText("Where is my refund?")

        screen.findViewById<View>(R.id.submitContactForm).performClick()

        // The records are read only after the success panel turns visible, so the submit's result
        // is in place when they are checked.
        SignIn.until { screen.findViewById<View>(R.id.successMessageContainer).visibility == View.VISIBLE }
        // Both fields must match in one record, so a record with the same email but another
        // message does not pass.
        assertTrue(Backend.server.records("support").any {
            it.get("email").asString == "help.me@mail.example" && it.get("content").asString == "Where is my refund?"
        })
    }

    @Test
    fun anErrorStatusFromTheServerShowsTheError() {
        val screen = openForm()
        screen.findViewById<android.widget.EditText>(R.id.emailInputField).setText("help.me@mail.example")
        screen.findViewById<android.widget.EditText>(R.id.messageInputField).setText("Where is my refund?")

        // The click and the wait both sit inside the block passed to Gateway.answers, which pairs
        // the contact-support path with a 503 status and an error body.
        Gateway.answers("/api/client/contact-support", 503, """{"status":"error","message":"Service unavailable","error_hash":null}""") {
            screen.findViewById<View>(R.id.submitContactForm).performClick()
            // While no dialog, window or decor view exists, the ?. chain yields null, so the
            // condition stays false until the dialog shows the network error text.
            SignIn.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { UserSteps.texts(it).contains(app.getString(R.string.network_error_try_again)) } == true }
        }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.successMessageContainer).visibility)
    }

    @Test
    fun badEmailOrEmptyMessageIsFlagged() {
        val screen = openForm()
        val email = screen.findViewById<android.widget.EditText>(R.id.emailInputField)
        val message = screen.findViewById<android.widget.EditText>(R.id.messageInputField)
        // An address with nothing after the at sign must fail validation, so this first click is
        // expected to set an error on the email field.
        email.setText("help.me@")
        screen.findViewById<View>(R.id.submitContactForm).performClick()
        assertNotNull(email.error)

        // With a valid email and the message left empty, the second click must flag the message
        // field, and the success panel stays hidden.
        email.setText("help.me@mail.example")
        screen.findViewById<View>(R.id.submitContactForm).performClick()
        assertNotNull(message.error)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.successMessageContainer).visibility)
    }

    @Test
    fun shortcutsMailAndCallSupport() {
        val screen = openForm()

        screen.findViewById<View>(R.id.contact_email).performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The intent must carry exactly one address, the one in R.string.contact_email, as a
        // String array extra.
        assertArrayEquals(arrayOf(app.getString(R.string.contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0].contains("@"))

        screen.findViewById<View>(R.id.contact_phone).performClick()
        // The phone shortcut's intent data is the tel: scheme followed by R.string.contact_phone.
        assertEquals("tel:" + app.getString(R.string.contact_phone), shadowOf(app).nextStartedActivity.data.toString())
    }
}
