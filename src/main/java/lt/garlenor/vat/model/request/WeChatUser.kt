/*
 * Serializes a single optional wechat_id value into a Gson request body.
 */
package lt.garlenor.vat.model.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WeChatUser(@SerializedName("wechat_id") private val wechatId: String? = null) : RequestInterface, Serializable {
    override fun toJson(): String {
        return Gson().toJson(this)
    }
}
