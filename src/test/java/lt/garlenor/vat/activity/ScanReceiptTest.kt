/*
 * Tests the two ways the receipt scanner names a form. A typed blank-form number assigns that form
 * to the signed-in client, and decoded QR results are fed straight to the scan fragment. Both ways
 * end by starting AddReceiptActivity, which the tests read from the next started intent.
 */
package lt.garlenor.vat.activity

import android.Manifest
import android.view.View
import android.widget.EditText
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import lt.garlenor.vat.fragment.QrScanFragment
import lt.garlenor.vat.model.`object`.Receipt
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanReceiptTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTypedBlankFormNumberIsAssignedAndOpensThePhotoSteps() {
        SignIn.seeded()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Backend.start(ScanReceiptActivity.newInstance(app))
        activity.findViewById<View>(R.id.action).performClick()
        // form_no exists only after action is tapped, and it may appear after the tap returns, so
        // the test waits for it.
        SignIn.until { activity.findViewById<View>(R.id.form_no) != null }
        val formNo = activity.findViewById<EditText>(R.id.form_no)

        activity.findViewById<View>(R.id.submit).performClick()
        assertNotNull(formNo.error)  // an empty number is refused

        formNo.setText("100009")
        // A blank form number is accepted and assigned before the photo steps start.
        activity.findViewById<View>(R.id.submit).performClick()
        val next = Backend.nextStartedActivity()
        assertEquals(AddReceiptActivity::class.java.name, next.component!!.className)
        assertEquals("CNY", Backend.server.receipt("100009").get("foreign_currency").asString)  // now the client's
    }

    @Test
    fun aScannedQrOfTheClientsFormOpensItsPhotoSteps() {
        SignIn.seeded()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Backend.start(ScanReceiptActivity.newInstance(app)) as FragmentActivity
        // Backend.until waits until the scan fragment is attached and hands it back.
        val scanner = Backend.until("no scanner") { activity.supportFragmentManager.fragments.filterIsInstance<QrScanFragment>().firstOrNull() }

        scanner.handleResult(Result("not a form", null, null, BarcodeFormat.QR_CODE))  // as the scanner decodes it
        // Text that is not form JSON is answered with the invalid QR toast.
        assertEquals(app.getString(R.string.error_message_invalid_qr_code), ShadowToast.getTextOfLatestToast())

        // The QR payload is JSON with a client code and a receipt number, here the seeded client's
        // form.
        scanner.handleResult(Result("""{"client_code":"C0000001","receipt_number":"100003"}""", null, null, BarcodeFormat.QR_CODE))
        val next = Backend.nextStartedActivity()
        assertEquals(AddReceiptActivity::class.java.name, next.component!!.className)
        assertEquals("100003", (next.getSerializableExtra(AddReceiptActivity.RECEIPT) as Receipt).number)  // rejected, photos to send again
    }
}

