/*
 * Tests the WeChat Pay payout screen, WeChatPayActivity, against Backend's server. enterId() taps
 * the option to type the ID and waits until the form shows the registered client's first name,
 * Ada. Tests fill in the WeChat ID, passport number and country and save. They then check the
 * client's stored fields and the receipt's state, the blank-field errors, the message for a
 * picture with no readable QR code, and that cancel returns to the user area with the payout put
 * off.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WeChatPayTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Chooses to type the WeChat ID, and waits for the details form filled from the client's profile. */
    private fun Activity.enterId() {
        findViewById<View>(R.id.enter).performClick()
        // Before the form exists, the ?. chain turns into the string "null", so the check just
        // fails and until keeps waiting.
        SignIn.until { findViewById<EditText>(R.id.firstName)?.text.toString() == "Ada" }
    }

    @Test
    fun theIdAndDetailsAreSavedAndTheWeChatPayoutIsRequested() {
        // The chooser screen is kept so that backToSuccess can return to it from the WeChat
        // screen.
        val finish = PayoutSteps.openChooser(PayoutSteps.newClientWithForm("+37060000131", "100014", """{"currency":"EUR"}"""))
        finish.findViewById<View>(R.id.wechat_pay).performClick()
        // The intent is kept as well, since backToSuccess also takes it.
        val intent = Backend.nextStartedActivity()
        val wechat = Backend.start(intent)

        wechat.enterId()
        wechat.findViewById<EditText>(R.id.wechatId).setText("ada-wx")
        wechat.findViewById<EditText>(R.id.passportNo).setText("P1234567")
        wechat.findViewById<View>(R.id.country).performClick()
        // The country is picked by its name, while the server must store the code LT, as asserted
        // below.
        PayoutSteps.pick("Lithuania")
        wechat.findViewById<View>(R.id.saveButton).performClick()
        PayoutSteps.backToSuccess(finish, wechat, intent)
        // A successful save moves receipt 100014 to current_place "requested".
        assertEquals("requested", Backend.server.receipt("100014").get("current_place").asString)
        val client = Backend.server.clientByPhone("+37060000131")
        // Server fields pair with the typed values in order: we_chat_payment_id with ada-wx,
        // passport_number with P1234567 and nationality with LT.
        assertEquals(listOf("ada-wx", "P1234567", "LT"), listOf("we_chat_payment_id", "passport_number", "nationality").map { client.get(it).asString })
    }

    @Test
    fun detailsSavedBeforeTheProfileArrivesAreSent() {
        SignIn.withUser(UserSteps.signIn("+37060000135", register = true))
        val wechat = Backend.start(WeChatPayActivity.newInstance(app, arrayListOf("100014")))
        // the form is filled in and saved before the main looper hands it the client's profile
        wechat.findViewById<View>(R.id.enter).performClick()
        (wechat as FragmentActivity).supportFragmentManager.executePendingTransactions()
        // Every field, the names included, is typed by hand because the profile has not filled any
        // of them yet.
        mapOf(R.id.wechatId to "ada-wx", R.id.firstName to "Ada", R.id.lastName to "Lovelace", R.id.passportNo to "P7654321")
            .forEach { (id, text) -> wechat.findViewById<EditText>(id).setText(text) }
        wechat.findViewById<View>(R.id.country).performClick()
        PayoutSteps.pick("Lithuania")
        wechat.findViewById<View>(R.id.saveButton).performClick()

        // passport_number may be absent or JSON null until the save arrives; both cases give null
        // here, so until waits for P7654321.
        SignIn.until { Backend.server.clientByPhone("+37060000135").get("passport_number")?.takeUnless { it.isJsonNull }?.asString == "P7654321" }
        assertEquals(listOf("ada-wx", "LT"), listOf("we_chat_payment_id", "nationality").map { Backend.server.clientByPhone("+37060000135").get(it).asString })
    }

    @Test
    fun everyDetailIsRequired() {
        UserSteps.signIn("+37060000132", register = true)
        val wechat = Backend.start(WeChatPayActivity.newInstance(app, arrayListOf("100014")))
        wechat.enterId()

        // Only the last name filled from the profile is cleared. The ID, passport and country were
        // never entered, so all four must carry the blank-field error.
        wechat.findViewById<EditText>(R.id.lastName).setText("")
        wechat.findViewById<View>(R.id.saveButton).performClick()

        val blank = app.getString(R.string.validation_blank_field)
        assertEquals(listOf(blank, blank, blank, blank), listOf(R.id.wechatId, R.id.lastName, R.id.passportNo, R.id.country)
            .map { wechat.findViewById<EditText>(it).error?.toString() })
        // The server still has Lovelace, so the blank last name never reached it.
        assertEquals("Lovelace", Backend.server.clientByPhone("+37060000132").get("last_name").asString)
    }

    @Test
    fun aPictureWithoutAQrCodeIsRefused() {
        UserSteps.signIn("+37060000133", register = true)
        val wechat = Backend.start(WeChatPayActivity.newInstance(app, arrayListOf("100014")))

        // upload starts a picture picker for a result, and the next started intent is answered
        // with a picked image URI.
        wechat.findViewById<View>(R.id.upload).performClick()
        // Robolectric's MediaStore gives a blank bitmap for any picture, so none can hold a code here
        val picked = Intent().setData(Uri.parse("content://media/external/images/media/7"))
        shadowOf(wechat).receiveResult(Backend.nextStartedActivity(), Activity.RESULT_OK, picked)

        val unreadable = app.getString(R.string.cant_resolve_qr)
        // The refusal is a dialog, and its visible texts must include the cant_resolve_qr string.
        SignIn.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { UserSteps.texts(it).contains(unreadable) } == true }
    }

    @Test
    fun cancelPostponesThePayout() {
        PayoutSteps.newClientWithForm("+37060000134", "100017")
        val wechat = Backend.start(WeChatPayActivity.newInstance(app, arrayListOf("100017")))

        wechat.findViewById<View>(R.id.cancel).performClick()

        // The user area starts at once, while payout_type becomes "later" on the server only
        // afterwards, hence the wait.
        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        SignIn.until { Backend.server.receipt("100017").get("payout_type").asString == "later" }
    }
}
