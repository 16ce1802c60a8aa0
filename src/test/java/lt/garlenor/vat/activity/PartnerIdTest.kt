package lt.garlenor.vat.activity

import android.content.Intent
import androidx.preference.PreferenceManager
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.AuthSteps.click
import lt.garlenor.vat.activity.AuthSteps.type
import lt.garlenor.vat.fragment.SignUpIdFragment
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PartnerIdTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The sign-in screen of a first start, with the partner ID screen over it; the ID typed and sent. */
    private fun submit(id: String): SignInActivity {
        Backend.server
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("SIGN_UP_ID").remove("SIGN_UP_ID_SHOWED").commit()
        val screen = Backend.start(Intent(app, SignInActivity::class.java)) as SignInActivity
        type(screen, R.id.id_input, id)
        click(screen, R.id.ok)
        return screen
    }

    private fun SignInActivity.partnerIdScreen() = supportFragmentManager.findFragmentById(android.R.id.content) as? SignUpIdFragment

    @Test
    fun aKnownPartnerIdIsStoredAndTheScreenCloses() {
        val screen = submit("TRAVEL10")

        UserSteps.waitUntil { screen.partnerIdScreen() == null }
        assertEquals("TRAVEL10", Preferences.getSignUpId(app))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.partner_id_submitted)))
    }

    @Test
    fun aWrongPartnerIdShowsTheServersError() {
        val screen = submit("NOPE1")

        UserSteps.waitUntil {
            screen.partnerIdScreen()!!.childFragmentManager.fragments
                .any { it is ErrorDialogFragment && it.arguments?.getString("message") == "Partner code not found" }
        }
        assertEquals("", Preferences.getSignUpId(app))
    }
}
