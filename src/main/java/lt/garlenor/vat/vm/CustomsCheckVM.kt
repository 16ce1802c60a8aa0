/*
 * Checks a scanned airport customs QR code with the server and uploads a photo of the held
 * receipt. Each result is sent as a one-shot Boolean event. Both calls turn progress on, add their
 * subscription to disposables, and clear progress in onComplete.
 */
package lt.garlenor.vat.vm

import lt.garlenor.vat.Config
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.helper.VM
import lt.garlenor.vat.model.`object`.CustomsQrData
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.AirportQrValidationRequest
import lt.garlenor.vat.network.request.MediaUploadRequest
import lt.garlenor.vat.network.response.AirportQrValidationResponse
import lt.garlenor.vat.network.response.MediaUploadResponse
import lt.garlenor.vat.utils.Utils

import org.joda.time.DateTime

class CustomsCheckVM(val receipt: Receipt) : VM() {
    val isQrValid = SingleLiveEvent<Boolean>()
    val isUploadSuccess = SingleLiveEvent<Boolean>()

    fun isAirportQrValid(qrData: CustomsQrData) {
        showProgress(true)
        val request =
            AirportQrValidationRequest(
                qrData = qrData.qrData,
                receivedInformationAt = Utils.formatDate(DateTime(), Config.SERVER_TIME_FORMAT)
            )

        disposables += NetworkService.isAirportQrValid(request)
            .subscribeWith(object : Callback<AirportQrValidationResponse>() {
                override fun onSuccess(response: AirportQrValidationResponse) {
                    isQrValid.sendAction(response.isValid)
                }

                override fun onFailure(apiError: ApiError) {
                    // Any API error is reported the same way as a code the server marked invalid.
                    isQrValid.sendAction(false)
                }

                override fun onComplete() {
                    // This uses postValue, while uploadReceiptPhoto sets the value directly.
                    progress.postValue(false)
                }

            })
    }

    fun uploadReceiptPhoto(imagePath: String) {
        progress.value = true
        // The upload is tied to this receipt's number, typed as a receipt image, and stamped with
        // the current time.
        val request = MediaUploadRequest(
            receiptNumber = receipt.number,
            imagePath = imagePath,
            imageType = ImageType.Receipt,
            dateTime = DateTime()
        )
        disposables += NetworkService.uploadMedia(request)
            .subscribeWith(object : Callback<MediaUploadResponse>() {
                override fun onSuccess(response: MediaUploadResponse) {
                    isUploadSuccess.sendAction(true)
                }

                override fun onFailure(apiError: ApiError) {
                    // A failure still counts as success when the server says an image of this type
                    // was already uploaded; any other error hash gives false.
                    isUploadSuccess.sendAction(apiError.errorHash == "RECEIPT_IMAGE_WITH_DEFINED_TYPE_ALREADY_UPLOADED")
                }

                override fun onComplete() {
                    progress.value = false
                }
            })
    }
}
