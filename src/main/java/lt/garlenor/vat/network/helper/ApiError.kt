/*
 * Pairs an error hash with a message, as handleError returns to failure callbacks.
 */
package lt.garlenor.vat.network.helper

import com.google.gson.annotations.SerializedName

data class ApiError(

    @SerializedName("error_hash")
    val errorHash: String,

    @SerializedName("message")
    val errorMessage: String
)
