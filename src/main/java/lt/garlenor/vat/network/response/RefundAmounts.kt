/*
 * Refund figures for one receipt, read by Gson from snake_case JSON keys; the three amounts are
 * Doubles.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class RefundAmounts(
        @SerializedName("receipt_id") val receiptID: Int,
        @SerializedName("refund_amount") val refundAmount: Double,
        @SerializedName("foreign_amount_to_bank") val foreignAmountToBank: Double,
        @SerializedName("foreign_amount_to_credit") val foreignAmountToCredit: Double
)
