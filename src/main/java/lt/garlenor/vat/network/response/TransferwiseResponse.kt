/*
 * Gson decodes a quote id and its list of account-type forms into this type.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class TransferwiseResponse(
    @SerializedName("quoteId") val quoteId: Int,
    @SerializedName("accountTypes") val accountTypes: List<TransferwiseForm>
)
