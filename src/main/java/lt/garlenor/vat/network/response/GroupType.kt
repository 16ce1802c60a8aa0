/*
 * Gson maps lowercase JSON strings, such as radio, onto these four constants.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

@Suppress("UNUSED")
enum class GroupType {
    @SerializedName("select") Select,
    @SerializedName("text") Text,

    @SerializedName("radio") Radio,

    @SerializedName("date") Date
}
