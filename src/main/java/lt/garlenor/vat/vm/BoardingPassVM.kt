/*
 * Asks the server whether a customs check is required for this receipt on a given flight and
 * passenger. A successful answer is posted once through isCustomsCheckRequired, and progress is
 * shown for the length of the request.
 */
package lt.garlenor.vat.vm

import lt.garlenor.vat.Config
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.helper.VM
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.CustomsCheckRequest
import lt.garlenor.vat.network.response.CustomsCheckResponse
import lt.garlenor.vat.utils.Utils

import org.joda.time.DateTime

class BoardingPassVM(val receipt: Receipt) : VM() {

    val isCustomsCheckRequired = SingleLiveEvent<Boolean>()

    fun isCustomsCheckRequired(
        flightNumber: String,
        firstName: String,
        lastName: String,
        dateTime: DateTime
    ) {
        showProgress(true)

        // The flight date and the current request time are both sent as text in the server time
        // format, together with the receipt number.
        val request = CustomsCheckRequest(
            flightNumber,
            firstName,
            lastName,
            Utils.formatDate(dateTime, Config.SERVER_TIME_FORMAT),
            receipt.number,
            Utils.formatDate(DateTime(), Config.SERVER_TIME_FORMAT)
        )

        NetworkService.isCustomsCheckRequired(request)
            .subscribeWith(object : Callback<CustomsCheckResponse>() {
                override fun onSuccess(response: CustomsCheckResponse) {
                    // Only a successful response emits a value. onFailure posts nothing, so
                    // observers hear only definite answers.
                    isCustomsCheckRequired.sendAction(response.isCustomsCheckRequired)
                }

                override fun onFailure(apiError: ApiError) {
                }

                override fun onComplete() {
                    // Hides the progress that was turned on before the request was built.
                    showProgress(false)
                }

            })
    }

}
