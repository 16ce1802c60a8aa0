/*
 * Tests sending receipts as PDF by e-mail. shown() waits for the first fragment of a dialog type
 * whose Dialog is showing and returns that Dialog; send() types an address into the e-mail dialog
 * and taps send. From the list, the upload icon leads through a chooser to the e-mail step and a
 * success dialog, and Backend's "mail" records must hold the address and receipt 100008. A
 * receipt's print button skips the chooser, and a 502 error page for the mail call must show the
 * common error.
 */
package lt.garlenor.vat.fragment

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Gateway
import lt.garlenor.vat.R
import lt.garlenor.vat.Receipts
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.ReceiptActivity
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.activity.UserSteps
import lt.garlenor.vat.fragment.dialog.ForwardReceiptsDialogFragment
import lt.garlenor.vat.fragment.dialog.ForwardReceiptsEmailDialogFragment
import lt.garlenor.vat.fragment.dialog.ForwardReceiptsSuccessDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PdfEmailTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * reified T lets filterIsInstance and the failure message use the dialog's class. takeIf keeps
     * the wait going while the fragment exists but its dialog is not yet showing.
     */
    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): Dialog = Backend.until("no ${T::class.simpleName}") {
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.dialog?.takeIf { it.isShowing }
    }

    private fun send(activity: FragmentActivity, email: String) {
        val mail = shown<ForwardReceiptsEmailDialogFragment>(activity)
        mail.findViewById<EditText>(R.id.email_input).setText(email)
        mail.findViewById<View>(R.id.send).performClick()
    }

    @Test
    fun theListsUploadIconMailsTheChosenFormsAsPdf() {
        Receipts.get(SignIn.seeded(), "100008", assign = true)  // issued through the shop's app, ready for print
        val activity = Backend.start(UserAreaActivity.newInstance(app)) as FragmentActivity
        // isShown also needs every ancestor to be visible, so the wait covers the list screen
        // being fully up.
        SignIn.until { activity.findViewById<View>(R.id.uploadIcon)?.isShown == true }
        activity.findViewById<View>(R.id.uploadIcon).performClick()

        val choose = shown<ForwardReceiptsDialogFragment>(activity)
        // The chooser's list fills after it opens, so the wait is on its adapter having items; a
        // missing adapter counts as 0.
        SignIn.until { (choose.findViewById<RecyclerView>(R.id.receiptListView).adapter?.itemCount ?: 0) > 0 }
        assertFalse(choose.findViewById<View>(R.id.next).isEnabled)  // nothing chosen yet
        choose.findViewById<View>(R.id.select_all).performClick()
        choose.findViewById<View>(R.id.next).performClick()

        val mail = shown<ForwardReceiptsEmailDialogFragment>(activity)
        // This address must leave send disabled, while the full address that send() types below
        // must enable it.
        mail.findViewById<EditText>(R.id.email_input).setText("li.wei@example")
        assertFalse(mail.findViewById<View>(R.id.send).isEnabled)  // not an address yet
        send(activity, "li.wei@example.org")

        val success = shown<ForwardReceiptsSuccessDialogFragment>(activity)
        assertEquals("li.wei@example.org", success.findViewById<TextView>(R.id.email).text.toString())
        // last() takes the newest mail record, which is the one this send produced.
        val sent = Backend.server.records("mail").last()
        assertEquals("li.wei@example.org", sent.get("to").asString)
        // contains rather than equality, since select_all may pick more receipts than 100008.
        assertTrue(sent.getAsJsonArray("receipts").map { it.asString }.contains("100008"))
    }

    /** Opens receipt 100008 and taps its print button, which goes straight to the e-mail step. */
    private fun emailStepOfAReceipt(): FragmentActivity {
        val receipt = Receipts.get(SignIn.seeded(), "100008", assign = true)
        val activity = Backend.start(ReceiptActivity.newInstance(app, receipt)) as FragmentActivity
        SignIn.until { activity.findViewById<View>(R.id.printReceipt)?.isShown == true }
        activity.findViewById<View>(R.id.printReceipt).performClick()
        return activity
    }

    @Test
    fun aReceiptsPrintButtonGoesStraightToTheEmailStep() {
        val activity = emailStepOfAReceipt()
        send(activity, "li.wei@example.org")

        val success = shown<ForwardReceiptsSuccessDialogFragment>(activity)
        // Here the list must be exactly 100008, the one open receipt.
        assertEquals(listOf("100008"), Backend.server.records("mail").last().getAsJsonArray("receipts").map { it.asString })
        success.findViewById<View>(R.id.back_to_forms).performClick()
        // back_to_forms must finish ReceiptActivity.
        SignIn.until { activity.isFinishing }
    }

    @Test
    fun aGatewayErrorPageForTheMailShowsTheError() {
        val activity = emailStepOfAReceipt()

        // While Gateway.answers is in force, the pdf-to-email path answers 502 with
        // Gateway.ERROR_PAGE. The send and the wait for the common_error text both happen inside
        // the block.
        Gateway.answers("/api/receipts/pdf-to-email", 502, Gateway.ERROR_PAGE) {
            send(activity, "li.wei@example.org")
            SignIn.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { UserSteps.texts(it).contains(app.getString(R.string.common_error)) } == true }
        }
    }
}
