package lt.garlenor.vat.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceiptDetailsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aReceiptOpenedByNumberShowsItsStateButtons() {
        SignIn.seeded()
        val activity = Backend.start(Intent(app, ReceiptActivity::class.java).putExtra(ReceiptActivity.RECEIPT_NUMBER, "100003"))
        SignIn.until { activity.findViewById<View>(R.id.requestAgain)?.visibility == View.VISIBLE }

        assertEquals("Amber ring", activity.findViewById<TextView>(R.id.purchases).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.requestNow).visibility)
        activity.findViewById<View>(R.id.requestAgain).performClick()
        assertEquals(AddReceiptActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }
}
