/*
 * Carries the formatted refund totals, payment percentages and date for the payment choice screen.
 */
package lt.garlenor.vat.vm

import java.text.DecimalFormat

data class ChoosePaymentDataView(
    val pendingBalance: String,
    val toCreditCard: String,
    val toBankAccount: String,
    val creditPaymentPercentage: Double,
    val bankPaymentPercentage: Double,
    val date: String
) {

    /**
     * Keeps up to two decimals and drops trailing zeros, so 12.0 gives 12 and 12.5 gives 12.5.
     */
    fun getFormattedCreditCardPercentage(): String =
        DecimalFormat("0.##").format(creditPaymentPercentage)

}
