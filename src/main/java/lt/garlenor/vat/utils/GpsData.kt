/*
 * Publishes device locations through one BehaviorSubject and draws on three sources: coordinates
 * saved by GpsHelper, the fused provider's last known fix, and live high-accuracy updates. With
 * useCached, construction emits the saved position at once and then either the last known fix or a
 * 0,0 placeholder. requestLocationUpdates then streams fresh fixes and saves each one for later
 * runs. stopLocationUpdates removes the callback to end the stream. Permission is checked again at
 * each entry point and on every delivered fix.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import lt.garlenor.vat.extension.coordinates
import lt.garlenor.vat.extension.toLocation

class GpsData(val context: Context, private val useCached: Boolean = false) {

    val TAG = GpsData::class.java.simpleName

    /**
     * A BehaviorSubject replays the newest location to each new subscriber, so observers that
     * attach after the cached emission still receive it.
     */
    val output: BehaviorSubject<Location> = BehaviorSubject.create()

    /**
     * The client is created on first use, so an instance that never asks for a location never
     * creates one.
     */
    private val fusedLocationClient: FusedLocationProviderClient
            by lazy {
                LocationServices.getFusedLocationProviderClient(context)
            }

    init {
        if (useCached) {
            postCachedLocation()
        }
    }

    /**
     * This can emit twice: first the saved coordinates, if any, then the last known fix or the 0,0
     * placeholder. Subscribers should expect the first value to be replaced.
     */
    private fun postCachedLocation() {
        Log.d(TAG, "Using cached device location.")

        val location = GpsHelper.getLastLocation(context)

        if (location != null) {
            Log.i(TAG, "Getting cached location...")
            output.onNext(
                    Location("Last Location").apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
            )
        }

        if (PermissionsHelper.hasGpsPermissions(context) && GpsHelper.isGpsEnabled(context)) {
            getLastKnownLocation()
                    .subscribe({
                        Log.d(TAG, "Last known device location acquired.")
                        output.onNext(it)
                    }, {
                        Lg.exception(it)
                        postEmptyLocation()
                    })
        } else {
            Log.d(TAG, "GPS not available. Posting empty location.")
            postEmptyLocation()
        }
    }

    /**
     * Emits latitude 0.0 and longitude 0.0 under the provider name "Empty", so subscribers get a
     * value even when no fix exists.
     */
    private fun postEmptyLocation() {
        output.onNext(
                Location("Empty").apply {
                    latitude = 0.0
                    longitude = 0.0
                }
        )
    }

    fun requestLocationUpdates() {
        if (!PermissionsHelper.hasGpsPermissions(context)) {
            Log.e(TAG, "No location permissions.")
            return
        }

        getCurrentLocation()
    }

    private fun getCurrentLocation() {
        try {
            Log.d(TAG, "Requesting location updates.")
            // Removing the callback first stops repeated calls from registering it twice. Fixes
            // are delivered on the main looper.
            fusedLocationClient.removeLocationUpdates(locationCallback)
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper())
        } catch (se: SecurityException) {
            Log.d(TAG, "Lost location permissions.", se)
            Lg.exception(se)
        } catch (ex: Exception) {
            Log.d(TAG, "Error requesting location.", ex)
            Lg.exception(ex)
        }
    }

    private val locationCallback =
            object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Permission can be revoked while updates run, so each fix is checked again.
                    // Accepted fixes are saved through GpsHelper so that getLastLocation can
                    // return them later.
                    if (PermissionsHelper.hasGpsPermissions(context)) {
                        Log.i(TAG, String.format("Location acquired (%s).", result.lastLocation))
                        GpsHelper.saveLocation(context, result.lastLocation.coordinates)
                        output.onNext(result.lastLocation)
                    } else {
                        Log.e(TAG, "GPS is disabled, ignoring location change.")
                    }
                }
            }

    private fun createLocationRequest() =
            LocationRequest.create().apply {
                // Asks for a fix about every 1000 ms and accepts fixes as often as every 500 ms.
                interval = 1000
                fastestInterval = 500
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

    fun stopLocationUpdates() {
        Log.i(TAG, "Stopping location updates")

        fusedLocationClient.apply {
            try {
                removeLocationUpdates(locationCallback)
            } catch (ex: Exception) {
                Lg.exception(ex)
            }
        }
    }

    /**
     * Resolves with the fused provider's last location, falls back to the saved coordinates, and
     * fails with "Location not available" when neither exists. Without permission, or with GPS
     * off, only the saved value is tried. The work runs again on each subscription.
     */
    fun getLastKnownLocation(): Single<Location> {
        return Single.create { emitter ->
            val location = GpsHelper.getLastLocation(context)

            if (PermissionsHelper.hasGpsPermissions(context) && GpsHelper.isGpsEnabled(context)) {
                fusedLocationClient.lastLocation
                        .addOnSuccessListener { loc ->
                            Log.i(TAG, "Getting last known location...")
                            loc?.let {
                                emitter.onSuccess(it)
                            } ?: location?.let{
                                emitter.onSuccess(it.toLocation())
                            } ?: emitter.onError(Throwable("Location not available"))
                        }
                        .addOnFailureListener { _ ->
                            // A failed lookup falls back to the saved coordinates as well.
                            location?.let {
                                emitter.onSuccess(it.toLocation())
                            } ?: emitter.onError(Throwable("Location not available"))
                        }
            } else {
                Log.e(TAG, "No location permissions or GPS disabled.")
                location?.let{
                    emitter.onSuccess(it.toLocation())
                } ?: emitter.onError(Throwable("Location not available"))
            }
        }
    }

}
