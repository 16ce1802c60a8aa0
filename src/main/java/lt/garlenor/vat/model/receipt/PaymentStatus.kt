/*
 * Gson maps these receipt payment states to JSON strings, and NOT_PAID is written with a space.
 */
package lt.garlenor.vat.model.receipt

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
    @SerializedName("PAID")
    PAID,
    @SerializedName("NOT PAID")
    NOT_PAID,
    @SerializedName("PREPAID")
    PREPAID,
    @SerializedName("WITHDRAWN")
    WITHDRAWN
}
