/*
 * Drives the API login screen: login() starts ApiLoginActivity through Backend, types the phone
 * and password into their fields, taps the login button and returns the screen so the test can
 * inspect it. A good pair must store a token and the server's user in UserInfo and start
 * UserAreaActivity. Input the screen rejects must put an error on its field, and a wrong password
 * must bring up an ErrorDialogFragment.
 */
package lt.garlenor.vat.activity

import lt.garlenor.vat.SignIn
import android.content.Intent
import android.widget.EditText
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun login(phone: String, password: String): ApiLoginActivity {
        // The bare expression only evaluates the getter; its value is dropped.
        Backend.server
        val screen = Backend.start(Intent(app, ApiLoginActivity::class.java)) as ApiLoginActivity
        screen.findViewById<EditText>(R.id.usernameField).setText(phone)
        screen.findViewById<EditText>(R.id.passwordField).setText(password)
        AuthSteps.click(screen, R.id.loginButton)
        return screen
    }

    @Test
    fun phoneAndPasswordSignInStoresTokenAndUserAndOpensTheUserArea() {
        login("+37060000001", "cash123")

        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        assertNotNull(UserInfo.getToken(app))
        // The stored user's code must match the code field of the server's client record for the
        // same phone.
        assertEquals(Backend.server.clientByPhone("+37060000001").get("code").asString, UserInfo.getUser(app)!!.code)
    }

    @Test
    fun badInputIsAFieldErrorAndBadCredentialsShowTheDialog() {
        // The short phone and, below, the empty password must each leave an error on their own
        // field rather than open a dialog.
        var screen = login("+3706", "cash123")
        assertNotNull(screen.findViewById<EditText>(R.id.usernameField).error)
        screen = login("+37060000001", "")
        assertNotNull(screen.findViewById<EditText>(R.id.passwordField).error)

        screen = login("+37060000001", "wrong")
        // The dialog depends on the server's answer, so SignIn.until waits for it instead of
        // checking once.
        SignIn.until { screen.supportFragmentManager.fragments.any { it is ErrorDialogFragment } }
    }
}
