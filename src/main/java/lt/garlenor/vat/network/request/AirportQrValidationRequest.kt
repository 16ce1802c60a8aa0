/*
 * Wraps a customs QR object with a timestamp string, which Gson writes as qr_data and
 * app_received_information_at.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName

import lt.garlenor.vat.model.`object`.CustomsQr

data class AirportQrValidationRequest(
    @SerializedName("qr_data")
    val qrData: CustomsQr,

    @SerializedName("app_received_information_at")
    val receivedInformationAt: String
)
