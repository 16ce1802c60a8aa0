/*
 * Gson model of customs QR data that maps snake_case JSON keys to airport codes and a unique
 * identifier.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

data class CustomsQr(
    @SerializedName("airport_country_code")
    val airportCountryCode: String,
    @SerializedName("airport_code")
    val airportCode: String,
    @SerializedName("unique_identifier")
    val uniqueIdentifier: String
)
