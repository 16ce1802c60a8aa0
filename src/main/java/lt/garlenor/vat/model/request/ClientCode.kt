/*
 * Gson serializes this request body into client_code, receipt_number and environment. The
 * environment field is "prod" unless the caller passes another value.
 */
package lt.garlenor.vat.model.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ClientCode(@SerializedName("client_code") var clientCode: String? = null,
                 @SerializedName("receipt_number") var receiptNumber: String,
                 @SerializedName("environment") val environment: String? = "prod") : RequestInterface {
    override fun toJson(): String {
        return Gson().toJson(this)
    }
}
