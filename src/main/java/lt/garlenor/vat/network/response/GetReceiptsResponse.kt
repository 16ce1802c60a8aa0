package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName
import lt.garlenor.vat.model.`object`.Receipt

/**
 * API response for receipts resource.
 */
data class GetReceiptsResponse(
        @SerializedName("receipts") val receipts: List<Receipt>
)
