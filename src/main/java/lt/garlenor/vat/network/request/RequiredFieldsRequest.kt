/*
 * Request body for Gson serialization, carrying required receipt numbers plus two optional fields
 * that default to null.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName
import lt.garlenor.vat.network.response.TransferwiseForm

data class RequiredFieldsRequest(
        @SerializedName("receiptNumbers") val receiptNumbers: List<String>,
        @SerializedName("quoteId") val quoteId: Int? = null,
        @SerializedName("accountType") val form: TransferwiseForm? = null
)
