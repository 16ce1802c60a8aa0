/*
 * Runs the receipt scanning screen. It builds a ScanReceiptVM from the launching intent and shows
 * a QR scanner fragment. Scanned codes and typed form numbers both go to the view model's
 * loadForm. The view model publishes the loaded receipt, errors and a progress flag as LiveData,
 * which this activity observes. Each loaded receipt is checked against the batch already collected
 * and against its status, then sent to the boarding pass flow, the add receipt flow, or a
 * transport chooser whose callbacks pick between those two.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.v2.BoardingPassActivity
import lt.garlenor.vat.fragment.EnterFormNumberListener
import lt.garlenor.vat.fragment.QrScanFragment
import lt.garlenor.vat.fragment.v2.TransportTypeFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.request.ClientCode
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.vm.ScanReceiptVM

class ScanReceiptActivity : AbstractActivity(), QrScanFragment.QrScanFragmentListener,
    TransportTypeFragment.TransportTypeFragmentCallback, EnterFormNumberListener {

    private lateinit var viewmodel: ScanReceiptVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory ignores modelClass and always builds ScanReceiptVM from the application and
        // the launching intent, so the view model can read the extras that newInstance puts there.
        val viewmodelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ScanReceiptVM(
                    application,
                    intent
                ) as T
            }
        }

        viewmodel = ViewModelProviders.of(this, viewmodelFactory).get(ScanReceiptVM::class.java)
        // The non-null assertion assumes the view model never posts a null receipt.
        viewmodel.receipt.observe(this, Observer { receipt -> setup(receipt!!) })
        // When the error dialog is dismissed, the scanner preview resumes so the user can scan
        // again.
        viewmodel.error.observe(
            this,
            Observer { error -> showErrorDialog(error?.errorMessage) { resumeQrScan() } })
        viewmodel.progress.observe(this, Observer { show ->
            if (show!!) showProgress()
            else hideProgress()
        })

        // The scanner is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would duplicate it.
        if (savedInstanceState == null) replaceFragment(QrScanFragment.newInstance())
    }

    override fun onQRCodeScanned(clientCode: ClientCode) {
        viewmodel.loadForm(clientCode, AnalyticsManager.FormLoad.Qr)
    }

    override fun onFormNumberSubmit(number: String) {
        viewmodel.loadForm(ClientCode(receiptNumber = number), AnalyticsManager.FormLoad.Manual)
    }

    private fun setup(receipt: Receipt) {
        // Receipts are matched by number. For example, if the batch already holds number X and X
        // is scanned again, the first branch shows the already added error.
        val numbers = viewmodel.receiptsToRequest.map { it.number }
        when {
            // The duplicate check comes first, so a repeated receipt is rejected even when it is
            // still waiting for images.
            numbers.contains(receipt.number) -> showErrorDialog(getString(R.string.scan_already_added)) {
                resumeQrScan()
            }
            receipt.isWaitingForImages || receipt.isWaitingForReupload || receipt.isWaitingForPayoutType -> startRequest(
                receipt
            )
            receipt.isRequested -> showErrorDialog(getString(R.string.add_receipt_form_requested)) {
                resumeQrScan()
            }
            else -> showErrorDialog(getString(R.string.add_receipt_cant_upload_wrong_status)) {
                resumeQrScan()
            }
        }
    }

    private fun startRequest(receipt: Receipt) {
        // UNKNOWN, the default from newInstance, falls through to the else branch.
        when (viewmodel.processType) {
            ProcessType.V2 -> startRequestV2()
            ProcessType.V1 -> startRequestV1()
            else -> {
                // Unknown process: let the user pick the transport when automation is available
                if (receipt.isAutomatedProcessEnabled)
                    openTransportChooser()
                else
                    startRequestV1()
            }
        }
    }

    private fun openTransportChooser() {
        replaceFragment(TransportTypeFragment())
    }

    private fun startRequestV1() {
        // This passes the current receipt and the collected batch. The assertion relies on this
        // running only after the receipt LiveData has been set.
        startActivity(
            AddReceiptActivity.newInstance(
                this,
                viewmodel.receipt.value!!,
                viewmodel.receiptsToRequest,
                true
            )
        )
    }

    private fun startRequestV2() {
        startActivity(BoardingPassActivity.newInstance(this, viewmodel.receipt.value!!))
    }

    /**
     * The reUpload flag is not used. Plane goes to the V2 flow, while ferry and other both go to
     * V1.
     */
    override fun travelWithPlane(reUpload: Boolean) = startRequestV2()

    override fun travelWithFerry(reUpload: Boolean) = startRequestV1()

    override fun travelWithOther(reUpload: Boolean) = startRequestV1()

    internal fun resumeQrScan() {
        // Only the first attached fragment is checked, so nothing resumes when the transport
        // chooser has replaced the scanner. Indexing throws if no fragment is attached.
        val fragment = supportFragmentManager.fragments[0]
        if (fragment is QrScanFragment)
            fragment.resumePreview()
    }

    override fun finish() {
        // Once any receipts have been collected, finishing opens the user area and clears the
        // task's activities instead of returning to the previous screen.
        if (viewmodel.receiptsToRequest.isNotEmpty()) {
            startActivity(UserAreaActivity.newInstance(this))
            finishAffinity()
        } else {
            super.finish()
        }
    }

    companion object {

        const val RECEIPTS_TO_REQUEST = "receipts_to_request"
        const val PROCESS_TYPE = "process_type"
        const val COUNTRY_CODE = "country_code"

        fun newInstance(
            context: Context,
            receiptsToRequest: ArrayList<Receipt> = arrayListOf(),
            processType: ProcessType = ProcessType.UNKNOWN,
            countryCode: String? = null
        ): Intent {

            val intent =
                Intent(context, ScanReceiptActivity::class.java)

            // The receipt list and the enum are stored as serializable extras. The country code
            // may be null.
            intent.putExtra(RECEIPTS_TO_REQUEST, receiptsToRequest)
            intent.putExtra(PROCESS_TYPE, processType)
            intent.putExtra(COUNTRY_CODE, countryCode)
            return intent
        }
    }

    enum class ProcessType {
        V2,
        V1,
        UNKNOWN;
    }
}
