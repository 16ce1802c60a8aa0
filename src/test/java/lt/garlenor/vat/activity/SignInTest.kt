package lt.garlenor.vat.activity

import android.content.Intent
import android.os.Looper
import android.view.View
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun login(phone: String, password: String): ApiLoginActivity {
        Backend.server
        val screen = Backend.start(Intent(app, ApiLoginActivity::class.java)) as ApiLoginActivity
        screen.findViewById<EditText>(R.id.usernameField).setText(phone)
        screen.findViewById<EditText>(R.id.passwordField).setText(password)
        click(screen.findViewById(R.id.loginButton))
        return screen
    }

    /** Taps [view]; the looper then runs, as ButterKnife's tap debouncing re-enables taps through it. */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper while the request runs, until [done]. */
    private fun until(done: () -> Boolean) {
        Backend.until("nothing came back") { true.takeIf { done() } }
    }

    @Test
    fun phoneAndPasswordSignInStoresTokenAndUserAndOpensTheUserArea() {
        login("+37060000001", "cash123")

        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        assertNotNull(UserInfo.getToken(app))
        assertEquals(Backend.server.clientByPhone("+37060000001").get("code").asString, UserInfo.getUser(app)!!.code)
    }

    @Test
    fun badInputIsAFieldErrorAndBadCredentialsShowTheDialog() {
        var screen = login("+3706", "cash123")
        assertNotNull(screen.findViewById<EditText>(R.id.usernameField).error)
        screen = login("+37060000001", "")
        assertNotNull(screen.findViewById<EditText>(R.id.passwordField).error)

        screen = login("+37060000001", "wrong")
        until { screen.supportFragmentManager.fragments.any { it is ErrorDialogFragment } }
    }
}
