/*
 * Robolectric tests of the boarding-pass and customs steps for a receipt, each run after signIn
 * has logged in against the backend and marked the how-it-works screens as shown. One test enters
 * a boarding pass by hand and checks that the required customs check opens. Two tests go through
 * CustomsCheckActivity: with customs, a QR scan of an airport point leads to the signed-receipt
 * photo; without customs, the receipt photo comes first. Both end in FinishActivityV2 with the
 * photo stored by the backend. The last test checks that a signed-in launch schedules the
 * offers-checking job.
 */
package lt.garlenor.vat.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.evernote.android.job.JobManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.Receipts
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.v2.BoardingPassActivity
import lt.garlenor.vat.activity.v2.CustomsCheckActivity
import lt.garlenor.vat.activity.v2.CustomsCheckActivity.CustomsCheckType
import lt.garlenor.vat.activity.v2.FinishActivityV2
import lt.garlenor.vat.fragment.v2.CustomsReceiptPhotoFragment
import lt.garlenor.vat.fragment.v2.CustomsReceiptWithSignaturePhotoFragment
import lt.garlenor.vat.fragment.v2.ScanAirportQrFragment
import lt.garlenor.vat.jobs.OffersCheckingJob
import lt.garlenor.vat.network.Api
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.network.NetworkRepository
import lt.garlenor.vat.vm.CustomsCheckVM
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Logs in with a plain OkHttp call, so the token passed to UserInfo.setToken is the token
        // field of the login_check response; a missing body or field throws and fails every test.
        val login = Request.Builder().url(Backend.server.url() + "/api/login_check")
            .post(RequestBody.create(MediaType.parse("application/json"), """{"username":"+8613800000000","password":"secret1"}"""))
            .build()
        UserInfo.setToken(app, JSONObject(OkHttpClient().newCall(login).execute().body()!!.string()).getString("token"))
        Preferences.setHowItWorksWasShown(app)
    }

    @Test
    fun manualBoardingPassOpensTheRequiredCustomsCheck() {
        // Fetches receipt 100002 through the NetworkRepository client; blockingFirst waits for the
        // first emission, and the !! fails the test if data is null.
        val receipt = Api().getClient().create(NetworkRepository::class.java).getReceipt("100002").blockingFirst().data!!.receipt
        val activity = Backend.start(BoardingPassActivity.newInstance(app, receipt))
        activity.findViewById<android.view.View>(R.id.manually).performClick()
        // Runs the main looper's pending tasks so the manual entry form is in place before send is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()

        // Sending with an empty flight number must set a field error and start no activity.
        activity.findViewById<android.view.View>(R.id.send).performClick()
        assertNotNull(activity.findViewById<EditText>(R.id.flightNumber).error)
        assertNull(shadowOf(app).nextStartedActivity)

        activity.findViewById<EditText>(R.id.flightNumber).setText("LO0782")
        activity.findViewById<EditText>(R.id.name).setText("Wei")
        activity.findViewById<EditText>(R.id.surname).setText("Zhang")
        activity.findViewById<android.view.View>(R.id.send).performClick()

        val next = Backend.nextStartedActivity()
        assertEquals(CustomsCheckActivity::class.java.name, next.component!!.className)
        // The next screen gets the REQUIRED type as a Serializable extra under customs_check_type.
        assertEquals(CustomsCheckActivity.CustomsCheckType.REQUIRED, next.getSerializableExtra("customs_check_type"))
    }

    /** A fresh client's form on the customs check screen, opened as BoardingPassActivity opens it. */
    private fun customsCheck(phone: String, form: String, type: CustomsCheckType): FragmentActivity {
        // Registers and signs in a new user for the given phone and gets the form as a receipt
        // assigned to that user; CAMERA is granted before the activity starts.
        val receipt = Receipts.get(UserSteps.signIn(phone, register = true), form, assign = true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Backend.start(CustomsCheckActivity.newInstance(app, receipt, type, arrayListOf())) as FragmentActivity
    }

    /** Takes the receipt's picture with the camera and confirms it; gives the screen that its upload opens. */
    private fun photoSent(activity: FragmentActivity): Intent {
        // Waits until take_photo is on screen before clicking it, then confirms with next.
        SignIn.until { activity.findViewById<View>(R.id.take_photo)?.isShown == true }
        activity.findViewById<View>(R.id.take_photo).performClick()
        activity.findViewById<View>(R.id.next).performClick()
        return AuthSteps.started(FinishActivityV2::class.java)
    }

    /**
     * Lists the type field of each image the backend holds for the form's receipt, in stored
     * order.
     */
    private fun sentPhotos(form: String) = Backend.server.receipt(form).getAsJsonArray("images").map { it.asJsonObject.get("type").asString }

    @Test
    fun atTheAirportTheCustomsQrLeadsToTheSignedReceiptPhotoAndItsUpload() {
        val activity = customsCheck("+37060000241", "100021", CustomsCheckType.REQUIRED)
        activity.findViewById<View>(R.id.i_am_at).performClick()
        val scanner = Backend.until("no scanner") { activity.supportFragmentManager.fragments.filterIsInstance<ScanAirportQrFragment>().firstOrNull() }

        // A result that is not a qr_data JSON object must show the invalid-QR toast.
        scanner.handleResult(Result("not a customs point", null, null, BarcodeFormat.QR_CODE))  // as the scanner decodes it
        assertEquals(app.getString(R.string.error_message_invalid_qr_code), ShadowToast.getTextOfLatestToast())
        scanner.handleResult(Result("""{"qr_data":{"airport_country_code":"LT","airport_code":"VNO","unique_identifier":"RIX-D-19C4"}}""", null, null, BarcodeFormat.QR_CODE))
        val vm = ViewModelProviders.of(activity).get(CustomsCheckVM::class.java)
        // This QR's identifier belongs to another airport; waiting for progress to turn false
        // makes sure the check has ended before the scanner is expected to still be on top.
        SignIn.until { vm.progress.value == false }
        assertTrue(activity.supportFragmentManager.fragments.last() is ScanAirportQrFragment)  // another airport's point: scan again

        scanner.handleResult(Result("""{"qr_data":{"airport_country_code":"LT","airport_code":"VNO","unique_identifier":"VNO-T1-7F3A"}}""", null, null, BarcodeFormat.QR_CODE))
        // An identifier of the receipt's airport moves on to the signed-receipt photo fragment.
        SignIn.until { activity.supportFragmentManager.fragments.last() is CustomsReceiptWithSignaturePhotoFragment }
        // After recreation the same fragment must still be on top, so the test goes on with the
        // recreated activity.
        val turned = UserSteps.recreate(activity) as FragmentActivity  // the device turned
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(turned.supportFragmentManager.fragments.last() is CustomsReceiptWithSignaturePhotoFragment)  // the step stays
        val finish = photoSent(turned)
        // The finish screen must report the customs check as done and list only receipt 100021,
        // and the backend must hold one RECEIPT_PAYMENT image.
        assertTrue(finish.getBooleanExtra(FinishActivityV2.CUSTOMS_CHECK_DONE, false))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("100021"), (finish.getSerializableExtra("receipts_to_request") as List<Receipt>).map { it.number })
        assertEquals(listOf("RECEIPT_PAYMENT"), sentPhotos("100021"))
    }

    @Test
    fun withoutCustomsTheReceiptPhotoIsSentAtOnce() {
        val activity = customsCheck("+37060000242", "100022", CustomsCheckType.NOT_REQUIRED)
        // With NOT_REQUIRED the first fragment is the plain receipt photo, with no QR step.
        assertTrue(activity.supportFragmentManager.fragments.last() is CustomsReceiptPhotoFragment)
        val finish = photoSent(activity)
        // A default of true makes the check fail if the extra is missing, so the extra must be
        // present and false.
        assertEquals(false, finish.getBooleanExtra(FinishActivityV2.CUSTOMS_CHECK_DONE, true))
        assertEquals(listOf("RECEIPT_PAYMENT"), sentPhotos("100022"))
    }

    @Test
    fun signedInStartSchedulesTheOffersCheck() {
        // Launches the app and takes its started activity, so the launch reaches its next screen
        // before the job manager is queried.
        Backend.launch()
        Backend.nextStartedActivity()

        assertTrue(JobManager.instance().getAllJobRequestsForTag(OffersCheckingJob.TAG).isNotEmpty())
        // The app's JobCreator must map the OffersCheckingJob tag to an OffersCheckingJob
        // instance.
        assertTrue(lt.garlenor.vat.jobs.JobCreator().create(OffersCheckingJob.TAG) is OffersCheckingJob)
    }
}
