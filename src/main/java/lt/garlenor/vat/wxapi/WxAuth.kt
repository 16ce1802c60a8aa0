/*
 * Exchanges a WeChat authorization code for an access token, then fetches the user profile with
 * that token, using OkHttp calls and Gson parsing. Both methods return null on failure instead of
 * throwing. execute() blocks, so callers must run them off the main thread, as WxClient does on
 * the io scheduler.
 */
package lt.garlenor.vat.wxapi

import com.google.gson.Gson

import lt.garlenor.vat.Config
import lt.garlenor.vat.utils.Lg

import okhttp3.OkHttpClient
import okhttp3.Request

class WxAuth {


    val TAG = WxAuth::class.java.simpleName


    private val client = OkHttpClient()

    /**
     * Endpoint templates whose %s slots String.format fills in order.
     */
    private val wxUrl = "${Config.WECHAT_HOST}/sns/"
    private val accessTokenUrl : String = wxUrl + "oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code"
    private val userInfoUrl : String = wxUrl + "userinfo?access_token=%s&openid=%s"


    fun getAccessToken(code : String) : WxResponse.WxToken? {
        val url = String.format(accessTokenUrl, Config.WE_CHAT_APP_ID, Config.WE_CHAT_APP_SECRET, code)
        val request = Request.Builder().url(url).build()

        try {
            val response = client.newCall(request).execute()
            // Any exception, including a missing body or JSON that fails to parse, is logged and
            // turned into null, as is WeChat's error JSON, which has no access token.
            return Gson().fromJson(response.body()!!.string(), WxResponse.WxToken::class.java)
                    ?.takeIf { it.accessToken != null }
        } catch (exception : Exception) {
            Lg.exception(exception)
            return null
        }
    }


    /**
     * Uses the accessToken and openId of a token from getAccessToken. Only an exception gives null
     * here; any reply body is parsed into WxUser without checking a field.
     */
    fun getUserInfo(token : WxResponse.WxToken) : WxResponse.WxUser? {
        val url = String.format(userInfoUrl, token.accessToken, token.openId)
        val request = Request.Builder().url(url).build()

        try {
            val response = client.newCall(request).execute()
            return Gson().fromJson(response.body()!!.string(), WxResponse.WxUser::class.java)
        } catch (exception : Exception) {
            Lg.exception(exception)
            return null
        }
    }
}
