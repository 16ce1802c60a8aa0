/*
 * Wraps the User object Gson reads from the JSON client key.
 */
package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName
import lt.garlenor.vat.model.`object`.User

data class GetClientResponse(
        @SerializedName("client") val user: User
)
