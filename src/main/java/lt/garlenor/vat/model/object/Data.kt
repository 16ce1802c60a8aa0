/*
 * Wrapper that maps the JSON key client onto a User.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("client")
    val user: User
)
