/*
 * Robolectric test of the how-it-works pager: three Next clicks reach index 3, the fourth page,
 * whose title is the page-4 string, and one more click finishes the activity.
 */
package lt.garlenor.vat.activity

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowItWorksTest {

    @Test
    fun nextGoesThroughTheFourPagesAndTheLastFinishes() {
        val activity = Backend.start(HowItWorksActivity.newInstance(RuntimeEnvironment.getApplication())) as HowItWorksActivity

        repeat(3) {
            activity.findViewById<Button>(R.id.buttonNext).performClick()
            // Idling the main looper lets each page change finish before the next click.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, activity.pagerView.currentItem)
        val page4 = activity.getString(R.string.welcome_page4_title)
        // Looks for the page-4 title among the fragments' views, which checks the content and not
        // only the pager index.
        assertTrue(activity.supportFragmentManager.fragments.any { it.view?.findViewById<TextView>(R.id.textTitle)?.text == page4 })

        activity.findViewById<Button>(R.id.buttonNext).performClick()
        assertTrue(activity.isFinishing)
    }
}
