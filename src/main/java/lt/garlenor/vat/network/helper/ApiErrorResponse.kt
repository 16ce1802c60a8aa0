/*
 * Gson maps a JSON object's property and error fields into this value.
 */
package lt.garlenor.vat.network.helper

import com.google.gson.annotations.SerializedName

data class ApiErrorResponse(

    @SerializedName("property")
    val property: String,

    @SerializedName("error")
    val error: String
)
