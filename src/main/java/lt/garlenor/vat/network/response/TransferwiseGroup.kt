/*
 * Gson maps one JSON form input into this type: a key and label, a required flag, and optional
 * length, pattern and allowed-value constraints.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

/**
 * value is the only mutable property, and TransferwiseForm.updateKey overwrites it on every group
 * whose key matches.
 */
data class TransferwiseGroup(
    @SerializedName("value") var value: String?,
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("displayFormat") val displayFormat: String?,
    @SerializedName("example") val example: String?,
    @SerializedName("minLength") val minLength: Int?,
    @SerializedName("maxLength") val maxLength: Int?,
    @SerializedName("type") val type: GroupType?,
    @SerializedName("validationRegexp") val validationRegexp: String?,
    @SerializedName("validationAsync") val validationAsync: Any?,
    @SerializedName("valuesAllowed") val valuesAllowed: List<ValuesAllowed>?,
    @SerializedName("refreshRequirementsOnChange") val refreshRequirementsOnChange: Boolean
)
