/*
 * Sends a list of receipt numbers to the server under the receipt_numbers key.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName

data class RefundAmountsRequest(
    @SerializedName("receipt_numbers")
    val receiptNumbers: List<String>
)
