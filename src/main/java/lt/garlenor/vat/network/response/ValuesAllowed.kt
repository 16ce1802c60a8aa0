/*
 * Holds one permitted choice for a group, which is a key plus its display name.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class ValuesAllowed(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
)
