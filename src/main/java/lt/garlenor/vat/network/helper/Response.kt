/*
 * Gson fills status, message and data from the API envelope, and isError is true only when status
 * is exactly "error".
 */
package lt.garlenor.vat.network.helper

import com.google.gson.annotations.SerializedName

open class Response<T> {

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("message")
    val message: String = ""

    @SerializedName("data")
    var data: T? = null
        private set

    public fun isError(): Boolean =
        status != null && status == "error"
}
