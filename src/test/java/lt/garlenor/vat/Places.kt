/*
 * Test helpers that put the device at a chosen place. fixAt grants both location permissions,
 * enables the GPS provider, sets an accurate GPS fix as the last known location and stores the
 * same place through GpsHelper. BalticGeocoder is a Robolectric shadow that answers each reverse
 * lookup with a single address that carries only a country code.
 */
package lt.garlenor.vat

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.maps.model.LatLng
import lt.garlenor.vat.utils.GpsHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's place for the location jobs: permission, GPS on, its fix (also saved as the app's last fix). */
object Places {
    val RIGA = LatLng(56.95, 24.11)
    val VILNIUS = LatLng(54.68, 25.28)

    fun fixAt(place: LatLng): Location {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = place.latitude; longitude = place.longitude; accuracy = 5f
            // Both clocks are stamped with the current time, so the fix is dated now rather than
            // at zero.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        GpsHelper.saveLocation(app, place)
        return fix
    }
}

/** Geocoder for the tests: north of 56° is Latvia, else Lithuania (the stand-in's two countries). */
@Implements(Geocoder::class)
class BalticGeocoder {
    /**
     * The latitude alone picks the country, and maxResults is ignored: RIGA at 56.95 gives LV, and
     * VILNIUS at 54.68 gives LT.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ROOT).apply { countryCode = if (latitude > 56) "LV" else "LT" })
}
