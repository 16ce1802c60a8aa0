package lt.garlenor.vat.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.ReceiptActivity
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.db.DB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceiptListTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun myRefundsListsTheReceiptsByStatusAndCachesThem() {
        SignIn.seeded()
        val activity = Backend.start(UserAreaActivity.newInstance(app))
        val list = activity.findViewById<RecyclerView>(R.id.receiptListView)
        SignIn.until { (list.adapter?.itemCount ?: 0) > 0 }

        SignIn.until { DB.getReceipts().map { it.number }.containsAll(listOf("100001", "100003", "100004")) }  // cached
        val tabs = activity.findViewById<TabLayout>(R.id.tabsLayout)
        tabs.getTabAt(3)!!.select()
        SignIn.until { list.adapter!!.itemCount == 2 }  // the Rejected header and receipt 100003
        SignIn.until { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val details = Backend.nextStartedActivity()
        assertEquals(ReceiptActivity::class.java.name, details.component!!.className)
        assertEquals("100003", (details.getSerializableExtra(ReceiptActivity.RECEIPT) as lt.garlenor.vat.model.`object`.Receipt).number)
    }
}
