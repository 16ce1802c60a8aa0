/*
 * Turns locations from GpsData, which may use a cached fix, into LatLng values for observers. The
 * init subscription forwards each emitted coordinate into locationData. The location property
 * reads the current output value directly and is null until one exists.
 */
package lt.garlenor.vat.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import lt.garlenor.vat.extension.getCoordinates
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.utils.GpsData

class GpsAVM(app: Application) : AVM(app) {
    val gpsData: GpsData = GpsData(context = app, useCached = true)

    /**
     * Output will contain LatLng of the output generated location
     */
    private val locationOutput = gpsData.output.map { location -> location.getCoordinates() }

    private val _location = MutableLiveData<LatLng>()
    val location: LatLng?
        get() {
            val location = gpsData.output.value
            return if (null != location) location.getCoordinates() else null
        }

    val locationData : LiveData<LatLng>
        get() = _location

    init {
        // The subscription is added to disposables so it can be disposed together with the others.
        disposables += locationOutput.subscribe {
            _location.postValue(it)
        }
    }
}
