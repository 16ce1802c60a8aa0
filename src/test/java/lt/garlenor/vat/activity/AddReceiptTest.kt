/*
 * Robolectric tests of AddReceiptActivity's photo steps against the back end. Each test opens the
 * screen for a receipt and passes the tips with the camera button. It then takes each photo with
 * takePhoto, or picks the tax form from the gallery, and reads the current step as the fragment in
 * android.R.id.content. The checks cover the screen the steps end on and what the server recorded
 * for the receipt: the uploaded image types, the receipt's place, or a screen that closes with no
 * photo steps.
 */
package lt.garlenor.vat.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.Receipts
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.fragment.SuccessFragment
import lt.garlenor.vat.fragment.photo.ReceiptPhotoFragment
import lt.garlenor.vat.fragment.photo.TaxFormPhotoFragment
import lt.garlenor.vat.model.`object`.Receipt
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddReceiptTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so the camera step opens without a permission request.
     */
    @Before
    fun camera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * The photo steps and the success screen replace one another in the content view, so this
     * returns whichever step is showing.
     */
    private fun step(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)

    /** Takes the picture with the camera and confirms it: Next shows only once there is a photo. */
    private fun takePhoto(activity: Activity) {
        SignIn.until { activity.findViewById<View>(R.id.take_photo)?.isShown == true }
        assertFalse(activity.findViewById<View>(R.id.next).isShown)
        activity.findViewById<View>(R.id.take_photo).performClick()
        SignIn.until { activity.findViewById<View>(R.id.next).isShown }
        activity.findViewById<View>(R.id.next).performClick()
    }

    @Test
    fun aNewRequestUploadsTheThreePhotosAndGoesOnToThePayout() {
        // A newly registered client has receipt 100007 assigned; the QR flag opens the screen as
        // if it came from a scan.
        val token = UserSteps.signIn("+37060000215", register = true)
        val receipt = Receipts.get(token, "100007", assign = true)
        var activity = Backend.start(AddReceiptActivity.newInstance(app, receipt, isFromQr = true))
        // dont_show_again belongs to the tips, so its presence shows that the tips are up before
        // the camera button is tapped.
        SignIn.until { activity.findViewById<View>(R.id.dont_show_again) != null }
        activity.findViewById<View>(R.id.camera).performClick()  // the tips, then the camera

        takePhoto(activity)  // the stamp
        SignIn.until { step(activity) is TaxFormPhotoFragment }
        activity = UserSteps.recreate(activity)  // the device turned
        // Idling runs the messages the recreated activity posted, so the check below sees the
        // restored fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(step(activity) is TaxFormPhotoFragment)  // the step stays
        SignIn.until { activity.findViewById<View>(R.id.library)?.isShown == true }
        activity.findViewById<View>(R.id.library).performClick()  // the tax form from the gallery
        // The library tap starts a picker for a result, and the test answers it itself.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://media/external/images/media/7")
        // A PNG served by the back end is registered as the content of the media URI, so
        // PhotoPicker decodes a real image and stores it as a JPEG file.
        val png = OkHttpClient().newCall(Request.Builder().url(Backend.server.url() + "/media/shop-1-banner.png").build()).execute().body()!!.bytes()
        shadowOf(app.contentResolver).registerInputStream(photo, png.inputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        SignIn.until { activity.findViewById<View>(R.id.next)?.isShown == true }
        activity.findViewById<View>(R.id.next).performClick()

        SignIn.until { step(activity) is ReceiptPhotoFragment }
        takePhoto(activity)  // the receipt
        // AuthSteps.started passes over any other screens started in the meantime and returns the
        // intent for FinishActivityV1.
        val finish = AuthSteps.started(FinishActivityV1::class.java)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("100007"), (finish.getSerializableExtra(AbstractFinishActivity.RECEIPTS_TO_REQUEST) as List<Receipt>).map { it.number })
        val images = Backend.server.receipt("100007").getAsJsonArray("images").map { it.asJsonObject.get("type").asString }
        // The server is expected to hold the images in step order, with the tax form stored as
        // DOCUMENT.
        assertEquals(listOf("STAMP", "DOCUMENT", "RECEIPT_PAYMENT"), images)
    }

    @Test
    fun reUploadingTheRejectedPhotoEndsOnTheSuccessScreen() {
        val receipt = Receipts.get(UserSteps.signIn("+37060000001", password = "cash123"), "100018")  // its receipt photo was rejected
        // resend = true with a receipt whose photo was rejected: the test expects the receipt
        // photo step to follow the tips, and one photo to end on SuccessFragment.
        val activity = Backend.start(AddReceiptActivity.newInstance(app, receipt, isFromQr = false, resend = true))
        SignIn.until { activity.findViewById<View>(R.id.dont_show_again) != null }
        activity.findViewById<View>(R.id.camera).performClick()

        SignIn.until { step(activity) is ReceiptPhotoFragment }
        takePhoto(activity)
        SignIn.until { step(activity) is SuccessFragment }
        assertEquals("registered", Backend.server.receipt("100018").get("current_place").asString)
        activity.findViewById<View>(R.id.go_to_refunds).performClick()
        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }

    @Test
    fun aCompletedReceiptTakesNoMorePhotos() {
        val receipt = Receipts.get(SignIn.seeded(), "100004")
        val activity = Backend.start(AddReceiptActivity.newInstance(app, receipt, isFromQr = false))
        // The toast is checked right after start, with no looper wait, so the screen must show it
        // and begin finishing while it is created.
        assertEquals(app.getString(R.string.add_receipt_form_requested), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
