/*
 * Stores the last position as text in the default shared preferences, reads it back, and reports
 * whether the GPS provider is enabled.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.location.LocationManager
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import lt.garlenor.vat.extension.string

object GpsHelper {

    private const val LAST_LOCATION = "last_location"

    fun isGpsEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun saveLocation(context: Context, latLng: LatLng) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(LAST_LOCATION, latLng.string())
                .apply()
    }

    fun getLastLocation(context: Context): LatLng? {
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(LAST_LOCATION, "")!!
                    .split(",")
                    .let {
                        // The stored text is split on commas, and the first two parts are read as
                        // latitude and longitude. A missing key yields an empty string whose parse
                        // throws, so that case and any malformed text return null.
                        return LatLng(it[0].toDouble(), it[1].toDouble())
                    }
        } catch (e: Exception) { }
        return null
    }

}
