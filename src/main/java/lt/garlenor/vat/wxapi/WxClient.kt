/*
 * Drives WeChat sign-in through the WeChat SDK and reports each outcome as a WxResponse on the
 * output stream. signIn sends an auth request carrying a fresh random state kept in authState. The
 * reply must reach handleIntent, from which the SDK calls onResp. onResp accepts only a successful
 * reply with the matching state, then getUser exchanges the code for a profile on the io scheduler
 * and emits it on the main thread.
 */
package lt.garlenor.vat.wxapi

import android.content.Context
import android.content.Intent
import android.util.Log

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import lt.garlenor.vat.Config
import lt.garlenor.vat.utils.Lg

import java.security.SecureRandom

class WxClient private constructor(context: Context) : IWXAPIEventHandler {


    val TAG = WxClient::class.java.simpleName

    companion object {
        private var instance : WxClient? = null

        /**
         * Creates the instance lazily; only the context of the first call builds the SDK handle.
         */
        fun getInstance(context: Context) : WxClient {
            if (instance == null) {
                instance = WxClient(context)
            }
            return instance!!
        }
    }


    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, Config.WE_CHAT_APP_ID, true)

    /**
     * Subscribers get only events emitted after they subscribe, and hide() keeps callers from
     * pushing into the subject.
     */
    private val _output = PublishSubject.create<WxResponse>()
    val output: Observable<WxResponse> = _output.hide()

    private val random = SecureRandom()
    /**
     * State of the pending auth request, or null when none is pending.
     */
    private var authState: String? = null


    fun isAppInstalled(): Boolean = api.isWXAppInstalled


    fun signIn() {
        // registerApp is tried only when the app is installed; either failure emits one WxError
        // and sends nothing.
        if (isAppInstalled() && api.registerApp(Config.WE_CHAT_APP_ID)) {
            sendAuthRequest()
        } else {
            _output.onNext(WxResponse.WxError("Failed to register to WX."))
        }
    }


    private fun sendAuthRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Stored before sending so the reply can be matched, and cleared again if the SDK refuses
        // the request.
        val state = newAuthState()
        authState = state
        req.state = state

        if (!api.sendReq(req)) {
            authState = null
            _output.onNext(WxResponse.WxError("Failed to send auth request to WX."))
        }
    }


    private fun newAuthState(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        // 16 random bytes become 32 lowercase hex characters, e.g. byte 10 gives 0a and byte -1
        // gives ff.
        return bytes.joinToString("") { "%02x".format(it) }
    }


    fun handleIntent(intent: Intent) {
        api.handleIntent(intent, this)
    }


    override fun onReq(request: BaseReq?) {
    }


    override fun onResp(response: BaseResp?) {
        if (response != null) {
            when (response.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    try {
                        val authResponse = response as SendAuth.Resp
                        // Read and cleared before comparing, so a second reply to the same request
                        // finds null and is rejected.
                        val expectedState = authState
                        authState = null
                        if (expectedState == null || authResponse.state != expectedState) {
                            _output.onNext(WxResponse.WxError("WX auth state mismatch."))
                        } else {
                            val code = authResponse.code
                            getUser(code)
                        }
                    } catch (e: Exception) {
                        // Reached when the response is not a SendAuth.Resp; it is reported as a
                        // parse failure.
                        Lg.exception(e)
                        _output.onNext(WxResponse.WxError("Failed to parse WX auth code."))
                    }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> _output.onNext(WxResponse.WxNeutralAction("User cancelled login."))
                BaseResp.ErrCode.ERR_AUTH_DENIED -> _output.onNext(WxResponse.WxNeutralAction("User denied access."))
                else -> _output.onNext(WxResponse.WxError("WX error. Code ${response.errCode}"))
            }
        } else {
            _output.onNext(WxResponse.WxError("WX auth error."))
        }
    }


    private fun getUser(code: String) {
        // The token call runs first because the profile call needs its accessToken and openId; a
        // null from either step fails the Single.
        Single.create<WxResponse.WxUser> {
            val auth = WxAuth()

            val token = auth.getAccessToken(code)
            if (token != null) {

                val wxUser = auth.getUserInfo(token)
                if (wxUser != null) {
                    it.onSuccess(wxUser)
                } else {
                    it.onError(Throwable("Can't get user info"))
                }

            } else {
                it.onError(Throwable("Can't get access token"))
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                {
                    wxUser ->
                        Log.i(TAG, "User received")
                        _output.onNext(wxUser)
                },

                {
                    // Any failure is logged and reduced to a generic WxError, so subscribers
                    // cannot tell which step failed.
                    error ->
                        Log.e(TAG, error.message)
                        _output.onNext(WxResponse.WxError("Error"))
                })
    }
}
