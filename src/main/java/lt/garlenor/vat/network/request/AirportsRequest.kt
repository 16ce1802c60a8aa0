/*
 * Asks for airports in a country, with updated_from set to 0 unless the caller passes another
 * value.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName

data class AirportsRequest(
    @SerializedName("updated_from")
    val updatedFrom: Int = 0,
    @SerializedName("country")
    val country: String
)
