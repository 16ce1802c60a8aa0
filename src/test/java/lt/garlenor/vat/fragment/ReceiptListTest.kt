/*
 * Robolectric tests of the user area's receipt list, run against the back end reached through
 * Backend. The first test signs in a seeded client, goes to the customs points and back, and
 * checks that the list's receipts were saved to DB. It then checks that the fourth tab leaves one
 * receipt and that tapping it starts ReceiptActivity once with that receipt, while a
 * java.util.logging handler collects what OkHttp logs. The second test registers a new client,
 * checks the empty state and its add action, then has a form assigned and drives a refresh. The
 * third breaks the server's answer and expects the list from DB.
 */
package lt.garlenor.vat.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.Receipts
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonPrimitive
import lt.garlenor.vat.activity.ScanReceiptActivity
import lt.garlenor.vat.activity.UserSteps
import lt.garlenor.vat.model.`object`.User
import org.junit.Assert.assertTrue
import lt.garlenor.vat.activity.ReceiptActivity
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.db.DB
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class ReceiptListTest {

    /**
     * The application Robolectric provides for the running test method.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun myRefundsListsTheReceiptsByStatusAndCachesThem() {
        // CopyOnWriteArrayList accepts additions from any thread while the test reads it, since
        // OkHttp may log from its own threads.
        val log = CopyOnWriteArrayList<String>()  // what OkHttp writes to the log
        val logger = object : Handler() {
            override fun publish(record: LogRecord) { log += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // The handler is attached to the logger named after OkHttpClient, so only records logged
        // under that name reach the list.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(logger)
        SignIn.seeded()
        val activity = Backend.start(UserAreaActivity.newInstance(app))
        activity.findViewById<View>(R.id.center_button).performClick()  // the customs points, then Back to the list
        Backend.until("no menu") { activity.findViewById<View>(R.id.findCustoms) }.performClick()
        // Waiting until the list view is gone makes sure the customs screen has replaced it, so
        // Back returns from that screen rather than being pressed while the list is still up.
        SignIn.until { activity.findViewById<View>(R.id.receiptListView) == null }
        activity.onBackPressed()
        val list = Backend.until("no list") { activity.findViewById<RecyclerView>(R.id.receiptListView) }
        // The adapter can be unset at first; the elvis turns that into 0, so the wait goes on
        // instead of failing.
        SignIn.until { (list.adapter?.itemCount ?: 0) > 0 }

        // containsAll also passes when DB holds more receipts than these three.
        SignIn.until { DB.getReceipts().map { it.number }.containsAll(listOf("100001", "100003", "100004")) }  // cached
        val tabs = activity.findViewById<TabLayout>(R.id.tabsLayout)
        // getTabAt(3) is the fourth tab; the double bang throws if there are fewer than four.
        tabs.getTabAt(3)!!.select()
        SignIn.until { list.adapter!!.itemCount == 2 }  // the Rejected header and receipt 100003
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid out that
        // position, so this wait keeps the click below from hitting null.
        SignIn.until { list.findViewHolderForAdapterPosition(1) != null }
        // Without clearing, nextStartedActivity below would return the intent queued earlier
        // instead of the one the tap starts.
        shadowOf(app).clearNextStartedActivities()  // the customs points' location request
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The intent must name ReceiptActivity and carry, under ReceiptActivity.RECEIPT, the
        // Receipt numbered 100003, the one row under the header.
        val details = Backend.nextStartedActivity()
        assertEquals(ReceiptActivity::class.java.name, details.component!!.className)
        assertEquals("100003", (details.getSerializableExtra(ReceiptActivity.RECEIPT) as lt.garlenor.vat.model.`object`.Receipt).number)
        assertNull(shadowOf(app).nextStartedActivity)  // opened once
        // The handler is detached before the check so that later tests stop writing into this
        // list.
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(logger)
        assertTrue(log.none { it.contains("Bearer") || it.contains("100003") })  // a release build logs no token or body
    }

    @Test
    fun aNewClientSeesTheEmptyStateAndPullsToRefresh() {
        // The returned token is used below to assign a form as this client.
        val token = UserSteps.signIn("+37060000217", register = true)
        // Stores as the signed-in user the client JSON that the server holds for this phone,
        // parsed by User.fromJson.
        UserInfo.setUser(app, User.fromJson(Backend.server.clientByPhone("+37060000217").toString()))
        // Clearing the local cache keeps receipts from earlier tests out, so the empty state can
        // show.
        DB.clear()
        val activity = Backend.start(UserAreaActivity.newInstance(app))
        val empty = activity.findViewById<View>(R.id.empty_view)
        SignIn.until { empty.isShown }
        // With no receipts the tabs are hidden, not just empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tabsLayout).visibility)
        empty.findViewById<View>(R.id.action).performClick()  // "add"
        assertEquals(ScanReceiptActivity::class.java.name, Backend.nextStartedActivity().component!!.className)

        // This goes straight to the server, so the open screen only learns of the form through the
        // refresh below.
        Receipts.get(token, "100019", assign = true)  // a form given to the client meanwhile
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = activity.findViewById<RecyclerView>(R.id.receiptListView)
        // The two items are a header and form 100019; waiting also for isRefreshing to clear makes
        // sure the refresh has finished.
        SignIn.until { list.isShown && list.adapter!!.itemCount == 2 && !swipe.isRefreshing }

        activity.findViewById<TabLayout>(R.id.tabsLayout).getTabAt(2)!!.select()  // Completed: none
        // The Completed tab has no forms, so the empty view comes back, now offering the new
        // tax-free form action.
        assertTrue(empty.isShown)
        assertEquals(app.getString(R.string.empty_view_new_tax_free_form_action), empty.findViewById<TextView>(R.id.action).text.toString())
    }

    @Test
    fun whenTheRequestFailsTheCachedListShows() {
        val token = SignIn.seeded()
        DB.clear()
        // The cache holds only receipt 100004, fetched as the seeded client before the server is
        // broken.
        DB.saveReceipts(listOf(Receipts.get(token, "100004")))
        // set returns the old value, which is kept so the finally block can put it back and later
        // tests get a working server.
        val down = Backend.server.set("place_descriptions", JsonPrimitive("down"))  // the back end answers 500
        try {
            val activity = Backend.start(UserAreaActivity.newInstance(app))
            val list = activity.findViewById<RecyclerView>(R.id.receiptListView)
            // Since the request fails, these two items can only come from the cached row.
            SignIn.until { list.isShown && list.adapter!!.itemCount == 2 }  // the Completed header and 100004
        } finally {
            Backend.server.set("place_descriptions", down)
        }
    }
}

