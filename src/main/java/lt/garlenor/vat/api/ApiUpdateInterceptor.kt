/*
 * An OkHttp interceptor that reads an update-type header from each response and records in
 * Preferences whether a soft or hard update is requested. A hard update also posts a
 * HardUpdateEvent on the default EventBus. The response is passed back unchanged.
 */
package lt.garlenor.vat.api

import android.content.Context
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.event.HardUpdateEvent
import lt.garlenor.vat.model.`object`.ApiUpdateType
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class ApiUpdateInterceptor(private val context: Context) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val updateType =
            response.header(ApiVersionHeaders.UpdateType.headerName)
        // The hard flag is cleared before the header is read, so it stays set only while the
        // latest response asks for a hard update. The soft flag is never cleared here.
        Preferences.setHardUpdate(context, false)

        updateType?.apply {
            when (this) {
                ApiUpdateType.Soft.type -> {
                    Preferences.setShowSoftUpdate(context, true)
                }
                ApiUpdateType.Hard.type -> {
                    Preferences.setHardUpdate(context, true)
                    EventBus.getDefault().post(HardUpdateEvent())
                }
                else -> {
                }
            }
        }
        return response
    }
}
