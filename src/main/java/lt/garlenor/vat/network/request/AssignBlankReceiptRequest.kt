/*
 * Links a client code to a receipt number, and environment is sent as prod unless the caller
 * passes another value.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName

data class AssignBlankReceiptRequest(
    @SerializedName("client_code")
    val clientCode: String,
    @SerializedName("receipt_number")
    val receiptNumber: String,
    @SerializedName("environment")
    val environment: String = "prod"
)
