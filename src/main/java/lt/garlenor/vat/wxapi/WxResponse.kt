/*
 * Models a closed set of result kinds (error, plain text, token, user profile), so a Kotlin when
 * over a WxResponse can cover every case without an else branch.
 */
package lt.garlenor.vat.wxapi

import com.google.gson.annotations.SerializedName

sealed class WxResponse {
    data class WxError(val error: String): WxResponse()
    data class WxNeutralAction(val text: String): WxResponse()
    /**
     * Gson fills these fields from the JSON keys access_token and openid.
     */
    data class WxToken(
            @SerializedName("access_token") val accessToken: String,
            @SerializedName("openid") val openId: String
    ) : WxResponse()
    /**
     * Gson maps the lowercase JSON key unionid to unionId.
     */
    data class WxUser(
            @SerializedName("unionid") val unionId: String,
            @SerializedName("city") val city: String,
            @SerializedName("country") val country: String,
            @SerializedName("nickname") val nickname: String
    ) : WxResponse()
}
