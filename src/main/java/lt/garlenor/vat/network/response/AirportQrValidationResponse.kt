/*
 * Gson maps the JSON is_valid flag onto this response's isValid.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class AirportQrValidationResponse(
    @SerializedName("is_valid")
    val isValid: Boolean
)
