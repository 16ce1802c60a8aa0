/*
 * Robolectric test of the intro HowToUseActivity: Next shows a VideoFragment with skip hidden,
 * back returns and shows skip again, and skip stores one showing, starts SignInActivity and
 * finishes the intro.
 */
package lt.garlenor.vat.activity

import android.os.Looper
import android.view.View
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.fragment.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowToUseTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun introVideoPlaysAndSkipRecordsTheShowingAndOpensSignIn() {
        val activity = Backend.start(HowToUseActivity.newInstance(app, HowToUseType.INTRO)) as HowToUseActivity
        val skip = activity.findViewById<View>(R.id.buttonSkip)

        activity.findViewById<View>(R.id.buttonNext).performClick()
        // Idling commits the fragment change from Next before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is VideoFragment })
        assertEquals(View.GONE, skip.visibility)
        // Back must leave the video and keep the activity, with the skip button visible again.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, skip.visibility)

        skip.performClick()

        assertEquals(SignInActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        // The first value of the stored show data must be 1 after this single intro.
        assertEquals(1, Preferences.getHowItWorksShowData(app).first)
        assertTrue(activity.isFinishing)
    }
}
