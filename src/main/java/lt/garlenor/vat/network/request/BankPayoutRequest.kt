/*
 * Sends receipt numbers with a bank account form, and Gson writes the form under the accountType
 * key rather than form.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName

import lt.garlenor.vat.network.response.TransferwiseForm

data class BankPayoutRequest(
    @SerializedName("receiptNumbers")
    val receiptNumbers: List<String>,
    @SerializedName("accountType")
    val form: TransferwiseForm
)
