/*
 * Holds the state of the add-receipt flow: the receipt and flags read from the launching intent,
 * the ordered list of steps, and the image uploads. createSteps needs upload.receipt set first,
 * and builds the steps from the images that are missing or rejected. getNextStep then walks that
 * list. uploadMedia sends one image and reports its type and outcome once through uploadSuccess,
 * logging analytics only for photos not yet submitted.
 */
package lt.garlenor.vat.vm

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import lt.garlenor.vat.Preferences
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.helper.VM
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.`object`.ReceiptForUpload
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.MediaUploadRequest
import lt.garlenor.vat.network.response.MediaUploadResponse
import lt.garlenor.vat.utils.AddReceiptStep
import lt.garlenor.vat.utils.AnalyticsManager

import org.joda.time.DateTime

class AddReceiptVM(private val context: Context, intent: Intent) : VM() {

    /**
     * Filled by createSteps. getNextStep reads it by position, so its order is the order of the
     * flow.
     */
    var steps = arrayListOf<AddReceiptStep>()

    /**
     * Its receipt must be set before createSteps runs, because isImageNeeded dereferences it with
     * !!.
     */
    var upload = ReceiptForUpload()

    val receipt = MutableLiveData<Receipt>()
    val uploadSuccess = SingleLiveEvent<Pair<ImageType, Boolean>>()
    val receiptsToRequest: ArrayList<Receipt>
    val resend: Boolean
    val isFromQr: Boolean

    init {
        // The intent must carry extras and a Receipt under "receipt". A missing receipts list
        // falls back to an empty one, and both flags default to false.
        val args = intent.extras!!
        receipt.value = args.getSerializable("receipt") as Receipt
        @Suppress("UNCHECKED_CAST")
        receiptsToRequest =
            args.getSerializable("receipts_to_request") as? ArrayList<Receipt> ?: arrayListOf()
        resend = args.getBoolean("resend_receipt", false)
        isFromQr = args.getBoolean("is_from_qr", false)
    }

    fun uploadMedia(imagePath: String, imageType: ImageType, isSubmitted: Boolean) {
        progress.value = true

        disposables += NetworkService.uploadMedia(
            MediaUploadRequest(
                receipt.value!!.number,
                imagePath,
                imageType,
                DateTime()
            )
        ).subscribeWith(object : Callback<MediaUploadResponse>() {
            override fun onSuccess(response: MediaUploadResponse) {

                if (!isSubmitted) {
                    // The QR flag wins over resend, so when both are true the photo is logged as
                    // Menu.
                    val from = when {
                        isFromQr -> AnalyticsManager.PhotoFrom.Menu
                        resend -> AnalyticsManager.PhotoFrom.Resend
                        else -> AnalyticsManager.PhotoFrom.Details
                    }
                    AnalyticsManager(context).logPhoto(imageType, from)
                }

                uploadSuccess.sendAction(imageType to true)
            }

            override fun onFailure(apiError: ApiError) {
                // The server reporting that an image of this type is already uploaded counts as
                // success, since the image is already in place.
                if (apiError.errorHash == "RECEIPT_IMAGE_WITH_DEFINED_TYPE_ALREADY_UPLOADED") {
                    uploadSuccess.sendAction(imageType to true)
                } else {
                    uploadSuccess.sendAction(imageType to false)
                }
            }

            override fun onComplete() {
                progress.value = false
            }
        })
    }

    fun createSteps(context: Context) {
        steps.clear()

        if (isImageNeeded(ImageType.Stamp)) {
            steps.add(AddReceiptStep.Stamp)
        }

        if (isImageNeeded(ImageType.TaxForm)) {
            steps.add(AddReceiptStep.TaxForm)
        }

        if (isImageNeeded(ImageType.Receipt)) {
            steps.add(AddReceiptStep.Receipt)
        }

        // Exactly one closing step is always appended, so steps is never empty after this and
        // steps.first() in getNextStep has an element.
        if (resend) { // resend step
            steps.add(AddReceiptStep.OpenSuccess)
        } else {
            steps.add(AddReceiptStep.LoadPayment)
        }

        // shows tips only if there are non uploaded images
        if (steps.size > 1 && Preferences.showTips(context)) {
            // A size above one means at least one image step comes before the closing step. For
            // example, needing Stamp and Receipt without resending gives Tips, Stamp, Receipt,
            // LoadPayment.
            steps.add(0, AddReceiptStep.Tips)
        }
    }

    fun getNextStep(currentStep: AddReceiptStep?): AddReceiptStep {
        return if (currentStep == null) {
            steps.first()
        } else {
            // indexOf returns -1 for a step that is not in the list, which yields the first step.
            // The last step has no successor, and indexing past it throws.
            steps[steps.indexOf(currentStep) + 1]
        }
    }

    private fun isImageNeeded(@Suppress("SameParameterValue") imageType: ImageType): Boolean {
        // An image is needed when it was rejected or was never attached to the receipt.
        return upload.receipt!!.isImageRejected(imageType) || !upload.receipt!!.hasImage(imageType)
    }

}
