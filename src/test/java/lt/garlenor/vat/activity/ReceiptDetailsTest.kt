/*
 * Checks the receipt screen against the seeded back end. A receipt opened by number shows its
 * purchases and the buttons for its state, while another client's receipt or an empty reply shows
 * the loading error. The three image tabs each load one photo. Tests open ReceiptActivity either
 * with just a number or with a receipt already fetched, and they wait on views because loading
 * finishes after the start.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Gateway
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.Receipts
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import lt.garlenor.vat.fragment.ReceiptImageFragment
import lt.garlenor.vat.model.`object`.ReceiptImages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // A visible requestAgain button marks that loading has finished; requestNow stays hidden
        // for this receipt's state.
        SignIn.until { activity.findViewById<View>(R.id.requestAgain)?.visibility == View.VISIBLE }

        assertEquals("Amber ring", activity.findViewById<TextView>(R.id.purchases).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.requestNow).visibility)
        activity.findViewById<View>(R.id.requestAgain).performClick()
        // Requesting again leads to the photo steps in AddReceiptActivity.
        assertEquals(AddReceiptActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }

    @Test
    fun anotherClientsFormShowsTheLoadingError() {
        SignIn.seeded()
        val activity = Backend.start(Intent(app, ReceiptActivity::class.java).putExtra(ReceiptActivity.RECEIPT_NUMBER, "100006"))
        // isShown also needs every parent to be visible, so the wait ends only when the empty view
        // is really on screen.
        SignIn.until { activity.findViewById<View>(R.id.emptyView)?.isShown == true }
        assertTrue(UserSteps.texts(activity).contains(app.getString(R.string.loading_error_message)))
    }

    @Test
    fun anEmptyReplyShowsTheLoadingError() {
        SignIn.seeded()
        // A 200 reply with an empty body still counts as a loading error, not as a blank receipt.
        Gateway.answers("/api/receipts/100003", 200, "") {
            val activity = Backend.start(Intent(app, ReceiptActivity::class.java).putExtra(ReceiptActivity.RECEIPT_NUMBER, "100003"))
            SignIn.until { activity.findViewById<View>(R.id.emptyView)?.isShown == true }
            assertTrue(UserSteps.texts(activity).contains(app.getString(R.string.loading_error_message)))
        }
    }

    @Test
    fun theThreeImageTabsLoadTheFormsPhotos() {
        val receipt = Receipts.get(SignIn.seeded(), "100004")  // completed, all three photos accepted
        val activity = Backend.start(ReceiptActivity.newInstance(app, receipt)) as FragmentActivity
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Tab 0 is skipped; tabs 1 to 3 hold the document, stamp and payment photos, matched by
        // file name under /media/.
        for ((tab, name) in listOf(1 to "r100004-document.png", 2 to "r100004-stamp.png", 3 to "r100004-payment.png")) {
            pager.currentItem = tab
            // Both the matching URL and a non-null drawable are required, so a fragment whose
            // image has not loaded yet does not pass.
            SignIn.until {
                activity.supportFragmentManager.fragments.filterIsInstance<ReceiptImageFragment>().any {
                    (it.arguments!!.getSerializable("receiptImageUrl") as ReceiptImages).image!!.endsWith("/media/$name") &&
                        it.view?.findViewById<ImageView>(R.id.receiptImageView)?.drawable != null
                }
            }
        }
    }
}

