/*
 * Loads the shop-locator list from the backend and delivers the result as an Observable of
 * ShopLocatorData. getShops builds a GET request, enqueues it on the client for this token, and
 * the callback pushes at most one Shops or ShopsError value into a BehaviorSubject. A 401 reply
 * instead posts TokenExpiredEvent on the default EventBus and emits nothing.
 */
package lt.garlenor.vat.api

import android.content.Context

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException

import lt.garlenor.vat.Config
import lt.garlenor.vat.R
import lt.garlenor.vat.event.TokenExpiredEvent
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.model.response.ShopLocatorResponse
import lt.garlenor.vat.utils.Lg

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

class ShopLocatorRepository(val token: String) {

    private val TAG = javaClass.simpleName

    private fun getShopsRequest(): Request {
        return Request.Builder()
                .url("${Config.BACKEND_HOST}/api/client/shops-locator")
                .get()
                .build()
    }

    /**
     * The request starts when getShops is called, not on subscription. OkHttp runs the callbacks
     * on its own threads, so values arrive there unless the caller observes on another scheduler.
     */
    fun getShops(context: Context): Observable<ShopLocatorData> {
        // A BehaviorSubject keeps the reply for a caller that subscribes after it arrives;
        // this one never completes.
        val subject = BehaviorSubject.create<ShopLocatorData>()
        Client.getClient(token, context)
                .newCall(getShopsRequest())
                .enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        // On 401 the response is closed and the returned Observable stays silent,
                        // so callers rely on the posted event to react to the expired token.
                        if (response.code() == 401) {
                            response.close()
                            EventBus.getDefault().post(TokenExpiredEvent())
                            return
                        }
                        try {
                            val shopLocatorResponse = Gson().fromJson(response.body()?.string(),
                                    ShopLocatorResponse::class.java)
                            // A status other than "success", a null parse result (for example from
                            // an empty body), or an exception all fall through to the single
                            // ShopsError below.
                            if (shopLocatorResponse?.status == "success") {
                                val shops = shopLocatorResponse.data.shops
                                subject.onNext(ShopLocatorData.Shops(shops))
                                return
                            }
                        } catch (ex: Exception) {
                            Lg.exception(ex)
                        }
                        // The error text is the app's localized string, never the server's
                        // message.
                        subject.onNext(ShopLocatorData.ShopsError(context.getString(R.string.unknown_error)))
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        Lg.exception(e)
                        subject.onNext(ShopLocatorData.ShopsError(context.getString(R.string.unknown_error)))
                    }

                })
        // hide() returns a plain Observable, so callers cannot push values into the subject.
        return subject.hide()
    }

    /**
     * Sealed, so a when over the result must handle both Shops and ShopsError.
     */
    sealed class ShopLocatorData {
        data class Shops(val shops: List<MapShop>) : ShopLocatorData()
        data class ShopsError(val error: String) : ShopLocatorData()
    }

}
