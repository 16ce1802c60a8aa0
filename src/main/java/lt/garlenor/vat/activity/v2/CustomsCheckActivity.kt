/*
 * Runs the customs step for one receipt, and the type extra picks where it starts. REQUIRED opens
 * an info screen that leads to an airport QR scan; the scanned data goes to CustomsCheckVM, and
 * isQrValid either resumes scanning or opens the photo-with-signature screen. NOT_REQUIRED opens a
 * plain receipt photo, and DONE opens the signed photo directly. Every photo taken is uploaded
 * through the view model. A successful upload adds this receipt to the list from the intent, opens
 * FinishActivityV2 and closes the task. The receipt and type extras must both be present.
 */
package lt.garlenor.vat.activity.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.fragment.AbstractPhotoFragment
import lt.garlenor.vat.fragment.v2.CustomsCheckSelectedFragment
import lt.garlenor.vat.fragment.v2.CustomsReceiptPhotoFragment
import lt.garlenor.vat.fragment.v2.CustomsReceiptWithSignaturePhotoFragment
import lt.garlenor.vat.fragment.v2.ScanAirportQrFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.CustomsQrData
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.vm.CustomsCheckVM

class CustomsCheckActivity : AbstractActivity(),
    CustomsCheckSelectedFragment.CustomsCheckSelectedFragmentCallback,
    ScanAirportQrFragment.ScanCustomsQrFragmentCallback,
    AbstractPhotoFragment.PhotoCallback {
    /**
     * Only the start screen depends on the type; FinishActivityV2 also treats REQUIRED and DONE
     * alike as a finished check.
     */
    enum class CustomsCheckType {
        REQUIRED,
        NOT_REQUIRED,
        DONE
    }

    companion object {
        val TAG: String = CustomsCheckActivity::class.java.simpleName
        private const val CUSTOMS_CHECK_TYPE = "customs_check_type"
        private const val RECEIPT = "receipt"
        private const val RECEIPTS_TO_REQUEST = "receipts_to_request"

        fun newInstance(
            context: Context,
            receipt: Receipt,
            customsCheckType: CustomsCheckType,
            receiptsToRequest: ArrayList<Receipt>
        ): Intent {
            return Intent(context, CustomsCheckActivity::class.java).apply {
                putExtra(RECEIPT, receipt)
                putExtra(CUSTOMS_CHECK_TYPE, customsCheckType)
                putExtra(RECEIPTS_TO_REQUEST, receiptsToRequest)
            }
        }
    }

    private lateinit var viewmodel: CustomsCheckVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory lets the provider build the view model with the intent's receipt. A
        // provider-held instance survives configuration changes, so create runs only when none
        // exists yet.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CustomsCheckVM(getReceipt()) as T
            }
        }
        viewmodel = ViewModelProviders.of(this, factory).get(CustomsCheckVM::class.java)

        viewmodel.progress.observe(this, Observer {
            if (it) showProgress() else hideProgress()
        })

        // An invalid code restarts the camera preview so the user can scan again; a valid one
        // moves on to the signed receipt photo.
        viewmodel.isQrValid.observe(this, Observer {
            if (!it) {
                resumeQrScan()
                return@Observer
            }
            openReceiptPhotoWithSignature()
        })

        viewmodel.isUploadSuccess.observe(this, Observer {
            if (it) {
                val list = getReceiptsToRequest()
                // The match is by receipt number, so a receipt already in the list is not added
                // twice. With numbers [A, B], a current receipt B leaves [A, B], while C gives [A,
                // B, C].
                if (!list.map { receipt -> receipt.number }
                        .contains(viewmodel.receipt.number)) {
                    list.add(viewmodel.receipt)
                }
                // The customs flag is true for REQUIRED and DONE and false for NOT_REQUIRED;
                // FinishActivityV2 uses it to choose the type of the next receipt. Payout is not
                // opened.
                startActivity(
                    FinishActivityV2.newInstance(
                        this, viewmodel.receipt.shopCountryCode,
                        list, getCustomsCheckType() != CustomsCheckType.NOT_REQUIRED, false
                    )
                )
                // finishAffinity closes this activity and those below it in the task, so back
                // cannot return into the flow.
                finishAffinity()
            }
        })

        // A recreated screen keeps the fragments it had, so the first one is opened only once.
        if (savedInstanceState == null) when(getCustomsCheckType()) {
            CustomsCheckType.REQUIRED -> openCustomsInfo()
            CustomsCheckType.NOT_REQUIRED -> openReceiptPhoto()
            CustomsCheckType.DONE -> openReceiptPhotoWithSignature()
        }
    }

    /**
     * When at most one entry is on the back stack, back leaves the whole flow for UserAreaActivity
     * instead of popping the last screen.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) {
            startActivity(Intent(this, UserAreaActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getCustomsCheckType(): CustomsCheckType {
        // The presence check comes first so that a missing extra fails with this message rather
        // than a failed cast.
        if (!intent.hasExtra(CUSTOMS_CHECK_TYPE)) {
            throw IllegalStateException("Required extra not added!")
        }

        return intent.getSerializableExtra(CUSTOMS_CHECK_TYPE) as CustomsCheckType
    }

    private fun getReceipt(): Receipt {
        return intent.getSerializableExtra(RECEIPT) as? Receipt
            ?: throw IllegalStateException("Receipt number not passed")
    }

    private fun getReceiptsToRequest(): ArrayList<Receipt> {
        @Suppress("UNCHECKED_CAST")
        return intent.getSerializableExtra(RECEIPTS_TO_REQUEST) as ArrayList<Receipt>
    }

    private fun openCustomsInfo() {
        replaceFragment(CustomsCheckSelectedFragment.newInstance())
    }

    override fun openScan() {
        replaceFragment(ScanAirportQrFragment.newInstance())
    }

    override fun onCustomsQrScanned(customsQrData: CustomsQrData) {
        viewmodel.isAirportQrValid(customsQrData)
    }

    private fun openReceiptPhoto() {
        replaceFragment(AbstractPhotoFragment.newInstance({
            CustomsReceiptPhotoFragment()
        }))
    }

    private fun openReceiptPhotoWithSignature() {
        replaceFragment(AbstractPhotoFragment.newInstance({
            CustomsReceiptWithSignaturePhotoFragment()
        }))
    }

    /**
     * The image type and the submitted flag are ignored: every photo path goes to the upload, and
     * the result arrives through isUploadSuccess.
     */
    override fun onPhotoTaken(imageType: ImageType, imagePath: String, isSubmitted: Boolean) {
        viewmodel.uploadReceiptPhoto(imagePath)
    }

    /**
     * The preview resumes only if the first fragment is the QR scanner; otherwise nothing happens.
     */
    private fun resumeQrScan() {
        (supportFragmentManager.fragments[0] as? ScanAirportQrFragment)?.resumePreview()
    }
}
