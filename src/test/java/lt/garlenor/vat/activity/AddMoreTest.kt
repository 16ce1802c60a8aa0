/*
 * Robolectric tests of the finish screen's add-more button. finished signs the seeded client in,
 * replaces the local receipt cache with the given receipts (each assigned to the client first) and
 * opens FinishActivityV1 for a request that holds 100001. pick taps add more, waits for the
 * single-selection dialog, taps one row and then Next. Each test then reads which screen the app
 * starts next.
 */
package lt.garlenor.vat.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.Receipts
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.db.DB
import lt.garlenor.vat.fragment.dialog.ReceiptSingleSelectionDialogFragment
import lt.garlenor.vat.model.`object`.Receipt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddMoreTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The finished screen of a request that holds 100001 (Lithuania), with the given receipts cached as the list left them. */
    private fun finished(vararg cached: String): FragmentActivity {
        val token = SignIn.seeded()
        // Clearing first leaves only the receipts this test names in the cache, whatever earlier
        // tests saved.
        DB.clear()
        DB.saveReceipts(cached.map { Receipts.get(token, it, assign = true) })
        val activity = Backend.start(FinishActivityV1.newInstance(app, "LT", arrayListOf(Receipts.get(token, "100001")), false))
        SignIn.until { activity.findViewById<View>(R.id.add_more)?.isShown == true }
        return activity as FragmentActivity
    }

    private fun pick(activity: FragmentActivity, row: Int) {
        activity.findViewById<View>(R.id.add_more).performClick()
        // The looper keeps running until the fragment is found under its tag and has built its
        // Dialog; a null from either check means try again.
        val dialog = Backend.until("no selection dialog") {
            (activity.supportFragmentManager.findFragmentByTag(ReceiptSingleSelectionDialogFragment.TAG) as? DialogFragment)?.dialog
        }
        val list = dialog.findViewById<RecyclerView>(R.id.list)
        // The RecyclerView lays out its rows on the looper, so the holder for the row is awaited
        // before it is tapped.
        SignIn.until { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.next).performClick()
    }

    @Test
    fun aCachedRegisteredFormOfTheSameCountryIsAddedToTheRequest() {
        // With 100001 already in the request and 100009 from another country, the test expects
        // 100008 to be the first row of the dialog.
        val activity = finished("100001", "100008", "100009")  // 100009 is from Latvia
        pick(activity, 0)
        val next = Backend.nextStartedActivity()
        assertEquals(AddReceiptActivity::class.java.name, next.component!!.className)
        assertEquals("100008", (next.getSerializableExtra(AddReceiptActivity.RECEIPT) as Receipt).number)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("100001"), (next.getSerializableExtra(AddReceiptActivity.RECEIPTS_TO_REQUEST) as List<Receipt>).map { it.number })

        pick(activity, 1)  // the "scan next" row
        assertEquals(ScanReceiptActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }

    @Test
    fun withNothingCachedAddMoreOpensTheScanner() {
        // No dialog is awaited here: the tap alone must start ScanReceiptActivity.
        val activity = finished()
        activity.findViewById<View>(R.id.add_more).performClick()
        assertEquals(ScanReceiptActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }
}
