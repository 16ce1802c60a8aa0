/*
 * Lists the payout choices for a receipt; Gson maps each one to a lowercase snake_case JSON value.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

enum class ReceiptPayoutType {
    @SerializedName("none")
    None,
    @SerializedName("credit_card")
    CreditCard,
    @SerializedName("bank_account")
    BankAccount,
    @SerializedName("later")
    Later,
}
