/*
 * Refund summary read by Gson from snake_case JSON; the percentages, bank amount and currencies
 * sit at top level, while refunds lists per-receipt RefundAmounts.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class RefundAmountsResponse(
        @SerializedName("card_payment_percentage") val cardPaymentPercentage: Double,
        @SerializedName("bank_payment_percentage") val bankPaymentPercentage: Double,
        @SerializedName("bank_payment_amount") val bankPaymentAmount: Double,
        @SerializedName("currency") val currency: String,
        @SerializedName("foreign_currency") val foreignCurrency: String?,
        @SerializedName("refund") val refunds: List<RefundAmounts>
)
