/*
 * Checks the refund summary and its payout choices against the test back end. It covers which
 * payout buttons each kind of client sees, where each button leads, and what the server holds
 * after cash, cancel, prepaid submit and a refused form. Most tests sign in and fetch the receipt,
 * start FinishActivityV1 with it, and wait for the card sum before touching any button. Outcomes
 * are proved by reading Backend.server.receipt and its records rather than by trusting the screen
 * alone.
 */
package lt.garlenor.vat.activity

import lt.garlenor.vat.Receipts
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Gateway
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.model.`object`.Receipt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import lt.garlenor.vat.fragment.SuccessFragment
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayoutTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in as the app does and stores the token and the client; returns the receipt from the back end. */
    private fun signIn(phone: String, password: String, number: String): Receipt =
        Receipts.get(SignIn.withUser(UserSteps.signIn(phone, password = password)), number)

    /**
     * Does the same as PayoutSteps.openChooser, but for a seeded client who signs in with a
     * password rather than a newly registered one.
     */
    private fun openChooser(phone: String, password: String, number: String): FinishActivityV1 {
        val receipt = signIn(phone, password, number)
        val finish = Backend.start(FinishActivityV1.newInstance(app, "LT", arrayListOf(receipt), true)) as FinishActivityV1
        // The safe calls cover the time before the sum view exists; the wait ends once the card
        // sum has any text.
        SignIn.until { finish.findViewById<TextView>(R.id.cardSum)?.text?.isNotEmpty() == true }
        return finish
    }

    /**
     * Counts only VISIBLE as shown, so GONE and INVISIBLE both count as hidden.
     */
    private fun FinishActivityV1.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun normalUserChoosesTheBankPayout() {
        val finish = openChooser("+8613800000000", "secret1", "100001")

        // For this client the bank sum text carries the country code CN.
        assertTrue(finish.findViewById<TextView>(R.id.bankSum).text.contains("CN"))
        // The order is card, bank, WeChat Pay, cash, so a normal client gets every payout except
        // cash.
        assertEquals(listOf(true, true, true, false), listOf(R.id.creditcard, R.id.bank, R.id.wechat_pay, R.id.cash).map { finish.shown(it) })
        finish.findViewById<View>(R.id.bank).performClick()
        // The bank button does not pay directly; it starts the TransferWise form.
        assertEquals(TransferWiseActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }

    @Test
    fun shopUserGetsCashInsteadOfCard() {
        val finish = openChooser("+37060000001", "cash123", "100010")

        // For a shop client it is the reverse: the card button is hidden and cash is shown.
        assertEquals(listOf(false, true, true, true), listOf(R.id.creditcard, R.id.bank, R.id.wechat_pay, R.id.cash).map { finish.shown(it) })
    }

    @Test
    fun cancelInTheBankFormPostponesThePayout() {
        signIn("+8613800000000", "secret1", "100001")
        // The bank form is started directly with the receipt number, not through the summary.
        val bank = Backend.start(TransferWiseActivity.newInstance(app, arrayListOf("100001")))

        bank.findViewById<View>(R.id.cancel).performClick()

        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        // The postponement reaches the server after the screen has already moved on, so the test
        // waits for it; the receipt stays in the registered place.
        SignIn.until { Backend.server.receipt("100001").get("payout_type").asString == "later" }
        assertEquals("later", Backend.server.receipt("100001").get("payout_type").asString)
        assertEquals("registered", Backend.server.receipt("100001").get("current_place").asString)
    }

    @Test
    fun shopUserTakesTheRefundInCash() {
        val finish = openChooser("+37060000001", "cash123", "100010")

        finish.findViewById<View>(R.id.cash).performClick()
        // Idling the looper brings up the confirmation dialog that the cash tap opens; its
        // positive button confirms.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        // Success is the SuccessFragment replacing the activity's content.
        SignIn.until { finish.supportFragmentManager.findFragmentById(android.R.id.content) is SuccessFragment }

        assertTrue(finish.supportFragmentManager.findFragmentById(android.R.id.content) is SuccessFragment)
        // A confirmed cash payout moves the receipt to requested on the server.
        assertEquals("requested", Backend.server.receipt("100010").get("current_place").asString)
    }

    @Test
    fun aGatewayErrorPageForThePayoutShowsTheError() {
        val finish = openChooser("+37060000001", "cash123", "100010")

        // Only the cash payout path is forced to a 502 error page, and the summary must then show
        // an ErrorDialogFragment.
        Gateway.answers("/api/receipts/payout-status/cash", 502, Gateway.ERROR_PAGE) {
            finish.findViewById<View>(R.id.cash).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
            SignIn.until { finish.supportFragmentManager.fragments.any { it is ErrorDialogFragment } }
        }
    }

    @Test
    fun prepaidReceiptIsSubmittedAndTheUserReturnsToTheUserArea() {
        val receipt = signIn("+8613800000000", "secret1", "100005")
        val finish = Backend.start(FinishActivityV1.newInstance(app, "LT", arrayListOf(receipt), true))

        // A prepaid receipt needs no payout choice, so submit is tapped without waiting for the
        // sums.
        finish.findViewById<View>(R.id.submit).performClick()

        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        assertEquals("requested", Backend.server.receipt("100005").get("current_place").asString)
    }

    @Test
    fun theFinishedOrPrepaidScreenLeftAtOnceDropsItsNote() {
        val token = SignIn.seeded()
        // The test passes as long as nothing fails when the delayed note comes due after its
        // screen is gone.
        for (number in listOf("100001", "100005")) {  // the finished screen, then the prepaid one
            val finish = Backend.start(FinishActivityV1.newInstance(app, "LT", arrayListOf(Receipts.get(token, number)), false))
            finish.onBackPressed()  // left before the note shows; Android then ends the screen
            UserSteps.controller(finish).pause().stop().destroy()
            // Advancing the looper by one second runs any message due in that time against the
            // destroyed screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // no note on the ended screen
        }
    }

    @Test
    fun aFormOfAnotherClientIsRefusedAndTheSummaryCloses() {
        UserSteps.signIn("+37060000141", register = true)
        // The receipt is read straight from the server and belongs to another client, so the
        // summary's own check refuses it.
        val other = Gson().fromJson(Backend.server.receipt("100006").toString(), Receipt::class.java)
        val finish = Backend.start(FinishActivityV1.newInstance(app, "LT", arrayListOf(other), true))

        SignIn.until { finish.isFinishing }
        // The toast shows the server's message, and the summary finishes.
        assertEquals("Form not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun answeringNoToCashSendsNothing() {
        val finish = openChooser("+37060000001", "cash123", "100010")
        // Counting the payout records first makes the check relative, so records left by earlier
        // calls do not matter.
        val sent = Backend.server.records("payout").size

        finish.findViewById<View>(R.id.cash).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative).performClick()
        // The sleep gives any background call time to reach the server before the count is
        // compared.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(sent, Backend.server.records("payout").size)
        assertTrue(finish.supportFragmentManager.findFragmentById(android.R.id.content) !is SuccessFragment)
    }
}
