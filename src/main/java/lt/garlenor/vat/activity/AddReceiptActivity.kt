/*
 * Runs the flow for adding photos to a receipt, judged by the launching intent and the receipt's
 * status. The activity builds AddReceiptVM with a factory that hands it the activity and the
 * intent, then observes it. The receipt emission calls setup, which rejects receipts that wait for
 * nothing, or else builds the steps and opens the first one. Photo fragments report back through
 * onPhotoTaken, which stores the path and starts the upload. Each successful upload then opens the
 * step that follows its image type, through payment or the success screen, which ends in
 * finishWithOkResult.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import java.util.ArrayList

import kotlin.Pair

import lt.garlenor.vat.R
import lt.garlenor.vat.fragment.AbstractPhotoFragment
import lt.garlenor.vat.fragment.AddReceiptTipsFragment
import lt.garlenor.vat.fragment.SuccessCallback
import lt.garlenor.vat.fragment.SuccessFragment
import lt.garlenor.vat.fragment.photo.ReceiptPhotoFragment
import lt.garlenor.vat.fragment.photo.StampPhotoFragment
import lt.garlenor.vat.fragment.photo.TaxFormPhotoFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.utils.AddReceiptStep
import lt.garlenor.vat.utils.CacheManager
import lt.garlenor.vat.vm.AddReceiptVM

class AddReceiptActivity : AbstractActivity(), AbstractPhotoFragment.PhotoCallback, SuccessCallback,
    AddReceiptTipsFragment.TipsFragmentCallback {

    companion object {
        val TAG = AddReceiptActivity::class.java.simpleName

        const val RECEIPT = "receipt"
        const val RECEIPTS_TO_REQUEST = "receipts_to_request"
        const val RESEND_RECEIPT = "resend_receipt"
        const val IS_FROM_QR = "is_from_qr"

        /**
         * Packs the four extras under the keys above; callers may leave out the request list,
         * which is then empty, and resend, which is then false.
         */
        fun newInstance(
            context: Context,
            receipt: Receipt,
            receiptsToRequest: ArrayList<Receipt> = arrayListOf(),
            isFromQr: Boolean,
            resend: Boolean = false
        ): Intent {
            val intent = Intent(context, AddReceiptActivity::class.java)
            intent.putExtra(RECEIPT, receipt)
            intent.putExtra(RECEIPTS_TO_REQUEST, receiptsToRequest)
            intent.putExtra(RESEND_RECEIPT, resend)
            intent.putExtra(IS_FROM_QR, isFromQr)
            return intent
        }
    }

    lateinit var viewmodel: AddReceiptVM

    /**
     * True only while the fragment in the content container is a SuccessFragment; onBackPressed
     * uses it to choose the result.
     */
    private val isSuccess: Boolean
        get() = (supportFragmentManager.findFragmentById(android.R.id.content)) is SuccessFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory is needed because AddReceiptVM takes the activity and intent; create
        // runs only when no view model is stored for this activity yet.
        val factory = object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return AddReceiptVM(this@AddReceiptActivity, intent) as U
            }
        }

        viewmodel = ViewModelProviders.of(this, factory).get(AddReceiptVM::class.java)

        viewmodel.progress.observe(
            this,
            Observer<Boolean> { aBoolean ->
                if (aBoolean!!) {
                    showProgress()
                } else {
                    hideProgress()
                }
            })

        // The view model outlives a recreated screen, which keeps its steps: setup runs once per
        // view model.
        viewmodel.receipt.observe(this, Observer { receipt -> if (viewmodel.upload.receipt == null) setup(receipt!!) })

        // Only a true second value moves the flow on, so a failed upload leaves the current photo
        // screen open. For example, (Stamp, true) maps to AddReceiptStep.Stamp and opens
        // getNextStep(Stamp).
        viewmodel.uploadSuccess.observe(this, Observer<Pair<ImageType, Boolean>> { imageTypeBooleanPair ->

            if (imageTypeBooleanPair!!.second) {
                val step = when (imageTypeBooleanPair.first) {
                    ImageType.Stamp -> AddReceiptStep.Stamp
                    ImageType.TaxForm -> AddReceiptStep.TaxForm
                    ImageType.Receipt -> AddReceiptStep.Receipt
                }
                open(viewmodel.getNextStep(step))
            }
        })
    }

    /**
     * A receipt waiting for neither images, reupload nor payout type can't take uploads, so the
     * screen shows a reason and closes. Otherwise setting upload.receipt also blocks any later
     * re-run from the receipt observer. createSteps must run before getNextStep(null) picks the
     * first step.
     */
    private fun setup(receipt: Receipt) {
        if (!receipt.isWaitingForImages && !receipt.isWaitingForReupload && !receipt.isWaitingForPayoutType) {
            if (receipt.isRequested) {
                Toast.makeText(this, getString(R.string.add_receipt_form_requested), Toast.LENGTH_LONG)
                    .show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.add_receipt_cant_upload_wrong_status),
                    Toast.LENGTH_LONG
                ).show()
            }
            finish()
        } else {
            viewmodel.upload.receipt = receipt
            viewmodel.createSteps(this)
            open(viewmodel.getNextStep(null))
        }
    }

    private fun open(type: AddReceiptStep) {
        when (type) {
            // The tips fragment gets the step after Tips so it knows where to continue.
            AddReceiptStep.Tips -> replaceFragment(AddReceiptTipsFragment.newInstance(viewmodel.getNextStep(AddReceiptStep.Tips)))
            AddReceiptStep.OpenSuccess -> openSuccessFragment(getString(R.string.add_receipt_upload_success_text))
            AddReceiptStep.LoadPayment -> loadPaymentStep()
            else -> openMediaSelector(type, false)
        }
    }

    /**
     * Only the three photo steps are valid here. Any other step throws, including when open falls
     * through to this method.
     */
    override fun openMediaSelector(type: AddReceiptStep, openLibrary: Boolean) {
        when (type) {
            AddReceiptStep.Stamp -> replaceFragment(
                AbstractPhotoFragment.newInstance(
                    ::StampPhotoFragment,
                    openLibrary
                )
            )
            AddReceiptStep.TaxForm -> replaceFragment(
                AbstractPhotoFragment.newInstance(
                    ::TaxFormPhotoFragment,
                    openLibrary
                )
            )
            AddReceiptStep.Receipt -> replaceFragment(
                AbstractPhotoFragment.newInstance(
                    ::ReceiptPhotoFragment,
                    openLibrary
                )
            )
            else -> throw Exception("Should not happen. Wrong AddReceiptStep")
        }
    }

    override fun onBackPressed() {
        val backStack = supportFragmentManager
        // With at most one entry left, leaving the success screen ends with an OK result and the
        // user area. Any other screen just finishes, without setting a result. Deeper stacks pop
        // normally.
        if (backStack.backStackEntryCount <= 1)
            if (isSuccess)
                finishWithOkResult()
            else finish()
        else super.onBackPressed()
    }

    private fun loadPaymentStep() {
        viewmodel.upload.receipt?.let {

            // Receipts are matched by number, so the current one is added to the request list at
            // most once.
            val receiptInList = viewmodel.receiptsToRequest.any { receipt -> receipt.number == it.number }

            if (!receiptInList) viewmodel.receiptsToRequest.add(it)

            // The country comes from the observed receipt, while the list holds upload.receipt;
            // the method does nothing if upload.receipt is null.
            startActivity(
                FinishActivityV1.newInstance(
                    this,
                    viewmodel.receipt.value!!.shopCountryCode,
                    viewmodel.receiptsToRequest,
                    false
                )
            )

            finish()
        }
    }

    override fun finish() {
        // Every close path, including finishWithOkResult and loadPaymentStep, starts a background
        // cache trim.
        CacheManager.trimCacheInBackground(this)
        super.finish()
    }

    override fun onPhotoTaken(imageType: ImageType, imagePath: String, isSubmitted: Boolean) {
        Log.d(TAG, "Photo selected: $imagePath; type: $imageType")

        when (imageType) {
            // The path is stored on the upload object by type before the upload starts, so a
            // retake replaces the earlier path.
            ImageType.Receipt -> viewmodel.upload.pathImageReceipt = imagePath
            ImageType.Stamp -> viewmodel.upload.pathImageStamp = imagePath
            ImageType.TaxForm -> viewmodel.upload.pathImageForm = imagePath
        }

        viewmodel.uploadMedia(imagePath, imageType, isSubmitted)
    }

    override fun finishWithOkResult() {
        setResult(Activity.RESULT_OK)
        // On Android, CLEAR_TASK takes effect only with NEW_TASK. Together they clear the task so
        // the user area becomes its root, opened at "last_fragment" 1.
        val intent = Intent(this@AddReceiptActivity, UserAreaActivity::class.java)
        intent.putExtra("last_fragment", 1)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun openSuccessFragment(text: String) {
        // Emptying the back stack first leaves the success screen as the only entry. Back then
        // always reaches finishWithOkResult instead of returning to a photo step.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(SuccessFragment.newInstance(text))
    }
}
