/*
 * Holds a currency setting read from JSON, which stays null when it is absent.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Setting(
        @SerializedName("currency") var currency: String? = null
) : Serializable
