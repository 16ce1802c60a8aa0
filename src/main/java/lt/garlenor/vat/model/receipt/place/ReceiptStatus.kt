/*
 * Maps receipt status strings to the text, icon and description resources shown for them. Gson
 * uses each @SerializedName to turn a JSON status into a constant, while getEnum matches the same
 * strings through statusName. A status the app does not know ends up as UNKNOWN.
 */
package lt.garlenor.vat.model.receipt.place

import com.google.gson.annotations.SerializedName

import lt.garlenor.vat.R

/**
 * The defaults let a constant leave out resources, so DRAFT has 0 as its description and UNKNOWN
 * has 0 for all three resources. A caller must check for 0 before it looks one up.
 */
enum class ReceiptStatus(val statusName: String = "",
                         val translation: Int = 0,
                         val icon: Int = 0,
                         val statusDescription: Int = 0) {

    @SerializedName("approved")
    APPROVED("approved", R.string.receipt_status_approved, R.drawable.ic_receipt_status_completed, R.string.receipt_status_description_approved),

    @SerializedName("completed")
    COMPLETED("completed", R.string.receipt_status_completed, R.drawable.ic_receipt_status_completed, R.string.receipt_status_description_completed),

    @SerializedName("payment_failed")
    PAYMENT_FAILED("payment_failed", R.string.receipt_status_payment_failed, R.drawable.ic_receipt_status_choose_payout, R.string.receipt_status_description_payment_failed),

    @SerializedName("registered")
    REGISTERED("registered", R.string.receipt_status_registered, R.drawable.ic_receipt_status_pending, R.string.receipt_status_description_registered),

    @SerializedName("rejected")
    REJECTED("rejected", R.string.receipt_status_rejected, R.drawable.ic_receipt_status_rejected, R.string.receipt_status_description_rejected),

    @SerializedName("requested")
    REQUESTED("requested", R.string.receipt_status_requested, R.drawable.ic_receipt_status_pending, R.string.receipt_status_description_requested),

    @SerializedName("draft")
    DRAFT("draft", R.string.receipt_status_draft, R.drawable.ic_receipt_status_draft),

    UNKNOWN();

    companion object {
        fun getEnum(statusName: String): ReceiptStatus {
            // This is a linear search over the constants, comparing strings exactly. For example,
            // "rejected" returns REJECTED, while "Rejected" or "cancelled" returns UNKNOWN instead
            // of throwing.
            return values().find { it.statusName == statusName } ?: UNKNOWN
        }
    }
}
