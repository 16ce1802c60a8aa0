/*
 * Gson reads the is_customs_check_required JSON flag into isCustomsCheckRequired.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName

data class CustomsCheckResponse(
    @SerializedName("is_customs_check_required")
    val isCustomsCheckRequired: Boolean
)
