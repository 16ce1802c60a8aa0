/*
 * Gson reads the JSON receipts array into a list of ReceiptForPrint objects.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName
import lt.garlenor.vat.model.`object`.ReceiptForPrint

data class GetReceiptsForPrintResponse(
    @SerializedName("receipts") val receipts: List<ReceiptForPrint>
)
