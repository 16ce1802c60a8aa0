package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName
import lt.garlenor.vat.model.`object`.Receipt

/**
 * API response for receipt detail resource.
 */
data class GetReceiptResponse(
        @SerializedName("receipt") val receipt: Receipt
)
