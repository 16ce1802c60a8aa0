/*
 * Wrapper that reads the CustomsQr object from the JSON key qr_data.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

data class CustomsQrData(
    @SerializedName("qr_data")
    val qrData: CustomsQr
)
