/*
 * Tests the update prompts driven by the api_version entry in Backend.server's data. versions()
 * replaces that entry, restore() sets v2.0.0 and v1.5.0 again after each test, and dialog() waits
 * until the DialogFragment with a given tag has a Dialog. A minimum of v2.1.0 brings up the
 * hard-update prompt, which cannot be cancelled and leaves nobody signed in when its cancel button
 * is used. A current of v2.1.0 with minimum v1.5.0 offers the soft prompt, and "remind later"
 * keeps it from showing when the user area starts again.
 */
package lt.garlenor.vat.activity

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.fragment.dialog.HardUpdateDialogFragment
import lt.garlenor.vat.fragment.dialog.SoftUpdateDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J39: the stand-in's data marks the app's v2.0.0 as outdated. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The whole api_version object is replaced, so current and minimum are always set together.
     */
    private fun versions(current: String, minimum: String) =
        Backend.server.set("api_version", JsonParser.parseString("""{"current":"$current","minimum":"$minimum"}"""))

    /**
     * Runs after every test so that the next test finds the default pair again.
     */
    @After
    fun restore() {
        versions("v2.0.0", "v1.5.0")
    }

    /**
     * The nullable cast and ?.dialog give null until the fragment is added and its dialog exists,
     * which keeps Backend.until waiting.
     */
    private fun dialog(activity: FragmentActivity, tag: String): Dialog =
        Backend.until("no $tag") { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog }

    @Test
    fun hardUpdateBlocksSignInWithAPromptThatOnlyItsButtonsClose() {
        versions("v2.1.0", "v2.1.0")
        Preferences.setHowItWorksWasShown(app)
        Backend.launch()
        // The started activity is cast to SignInActivity, so with no seeded user the launch path
        // must lead there.
        val activity = Backend.start(Backend.nextStartedActivity()) as SignInActivity

        activity.findViewById<View>(R.id.login_button_api).performClick()
        val dialog = dialog(activity, HardUpdateDialogFragment.TAG)
        // Not cancelable: back presses and outside taps cannot close it, only its buttons.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        // Cancel must neither start another screen nor sign anyone in.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(UserInfo.isUserSignedIn(app))
    }

    @Test
    fun hardUpdateInTheUserAreaSignsOutOnCancel() {
        SignIn.seeded()
        Preferences.setHowItWorksWasShown(app)
        Backend.launch()
        val activity = Backend.start(Backend.nextStartedActivity()) as UserAreaActivity
        // The versions change only after the launch, so the prompt must come from the tab taps
        // that follow.
        versions("v2.1.0", "v2.1.0")

        activity.findViewById<View>(R.id.button2).performClick()
        activity.findViewById<View>(R.id.button1).performClick()
        dialog(activity, HardUpdateDialogFragment.TAG).findViewById<View>(R.id.cancel).performClick()

        assertEquals(SignInActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(UserInfo.isUserSignedIn(app))
    }

    @Test
    fun softUpdateIsOfferedInTheUserAreaOnceADay() {
        SignIn.seeded()
        Preferences.setHowItWorksWasShown(app)
        versions("v2.1.0", "v1.5.0")
        Backend.launch()
        // The same intent is kept to start the user area a second time below.
        val next = Backend.nextStartedActivity()
        val activity = Backend.start(next) as UserAreaActivity

        dialog(activity, SoftUpdateDialogFragment.TAG).findViewById<View>(R.id.remindLater).performClick()

        val again = Backend.start(next) as UserAreaActivity
        // Idling gives the second screen the chance to show the soft prompt before its absence is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag(SoftUpdateDialogFragment.TAG))
    }
}
