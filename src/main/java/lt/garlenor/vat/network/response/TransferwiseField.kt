/*
 * One named field whose JSON group array Gson reads into TransferwiseGroup entries.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class TransferwiseField(
        @SerializedName("name") val name: String,
        @SerializedName("group") val group: List<TransferwiseGroup>
)
