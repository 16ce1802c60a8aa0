/*
 * Tests signing in by a form number typed on the QR screen. A form whose client has a password
 * leads to a password-only login, and an unknown number shows an error dialog. Each test starts
 * signed out with the camera permission granted, and reaches the QR screen from the sign-in
 * screen.
 */
package lt.garlenor.vat.activity

import android.Manifest
import android.content.Intent
import android.view.View
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.AuthSteps.click
import lt.garlenor.vat.activity.AuthSteps.started
import lt.garlenor.vat.activity.AuthSteps.type
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrLoginTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the QR sign-in as the sign-in screen does and types the form's number. */
    private fun submitForm(number: String): QRCodeLoginActivity {
        Backend.server
        // Signing out first makes the sign-in screen the starting point.
        UserInfo.clear(app)
        // The camera permission is granted up front, so the QR screen opens without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val signIn = Backend.start(Intent(app, SignInActivity::class.java))
        click(signIn, R.id.login_button_qr_code)
        val qr = Backend.start(started(QRCodeLoginActivity::class.java)) as QRCodeLoginActivity
        // Tapping action brings up the form_no field that is typed into next.
        click(qr, R.id.action)
        type(qr, R.id.form_no, number)
        click(qr, R.id.submit)
        return qr
    }

    @Test
    fun aFormOfAClientWithPasswordAsksOnlyThePasswordAndSignsIn() {
        submitForm("100004")
        val login = Backend.start(started(ApiLoginActivity::class.java))
        // Only the password is asked for; the username field is hidden.
        assertEquals(View.GONE, login.findViewById<View>(R.id.usernameField).visibility)
        type(login, R.id.passwordField, "secret1")
        click(login, R.id.loginButton)

        started(UserAreaActivity::class.java)
        // The stored user is the client the form belongs to.
        assertEquals("C0000001", UserInfo.getUser(app)!!.code)
    }

    @Test
    fun anUnknownFormShowsTheError() {
        val qr = submitForm("999999")
        // The dialog's message argument carries the server's text for the unknown form.
        SignIn.until { qr.supportFragmentManager.fragments.any { it is ErrorDialogFragment && it.arguments?.getString("message") == "Form not found" } }
    }
}
