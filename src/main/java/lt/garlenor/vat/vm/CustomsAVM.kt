/*
 * Loads airport customs points from the network API or from a local database cache, turns each
 * airport's customs entries into view rows, and publishes them through data, sorted by distance
 * from a location. loadAirports picks the source. It calls the API only when the network is up and
 * the cache check fails. An API failure posts an error and then falls back to the database.
 * setData replaces the shared customs list that updateInfo, showMarkers and getMarkerCustoms read,
 * so rows exist only after a load has reached setData. Map markers are built from the same rows,
 * and each marker's title holds the row id so a tapped marker can be traced back to its row.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lt.garlenor.vat.BuildConfig
import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ImageListData
import lt.garlenor.vat.db.AirportsDB
import lt.garlenor.vat.extension.distanceTo
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.model.`object`.customs.Airport
import lt.garlenor.vat.model.`object`.customs.CustomsViewData
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.AirportsRequest
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.DataError
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.Utils

class CustomsAVM(app: Application) : AVM(app) {
    private val TAG = CustomsAVM::class.java.simpleName

    /**
     * Holds either the distance-sorted rows or an error; onFailure sets it directly, while
     * updateInfo posts to it.
     */
    private val _data = MutableLiveData<DataResponse<List<CustomsViewData>>>()
    val data : LiveData<DataResponse<List<CustomsViewData>>>
        get() = _data

    private val _markers = MutableLiveData<List<MarkerOptions>>()
    val markers: LiveData<List<MarkerOptions>>
        get() = _markers

    /**
     * Null until onLocationChange accepts a first location; after that it changes only on moves of
     * more than 10.
     */
    var lastLocation: LatLng? = null
        private set
    /**
     * Replaced as a whole by setData, but getCustoms changes each row's distance in place.
     */
    private var customs: List<CustomsViewData> = emptyList()
    /**
     * Stays empty on CH builds, because updateInfo never fills it there.
     */
    private var markerOptions : List<MarkerOptions> = emptyList()

    val fireBase = AnalyticsManager(app)

    fun loadAirports(location: LatLng?) {
        Log.d(TAG, "Loading airports. Location - $location")
        launch {
            showProgress(true)
            // The cache check uses lastLocation, not the location passed in. Any other case reads
            // the database after a 200 ms delay.
            if (Utils.isNetworkAvailable(context) && !isDataValid(lastLocation)) {
                loadFromApi(location)
            } else {
                delay(200)
                loadFromDb(location)
            }
        }
    }

    private fun loadFromDb(location: LatLng?) {
        Log.d(TAG, "Loading airports from DB.")
        setData(AirportsDB.getAirports())
        updateInfo(location)
        showProgress(false)
    }

    private fun loadFromApi(location: LatLng?) {
        Log.d(TAG, "Loading airports from API.")
        disposables += NetworkService.getAirports(
            AirportsRequest(
                country = Preferences.getCountryCode(context)
            )
        ).subscribeWith(
            object : Callback<List<Airport>>() {
                override fun onSuccess(response: List<Airport>) {
                    // The response is saved to the database before it is shown, so a later
                    // database load sees the same airports.
                    AirportsDB.saveAirports(context, response)
                    setData(response)
                    updateInfo(location)
                }

                override fun onFailure(apiError: ApiError) {
                    // Observers get this error first; loadFromDb then posts a Success built from
                    // the cached rows.
                    _data.value = DataResponse.Error(
                        DataError(
                            apiError.errorMessage
                        )
                    )
                    loadFromDb(location)
                }

                override fun onComplete() {
                    showProgress(false)
                }
            }
        )
    }

    /**
     * Returns true only when all three checks pass: the country is unchanged, the last update is
     * no older than CUSTOMS_CACHE_TIME, and the database holds airports. For example, a call at
     * last update + CUSTOMS_CACHE_TIME + 1 ms exceeds the limit and forces an API load.
     */
    private fun isDataValid(latLng: LatLng?): Boolean {
        val context = getApplication<Application>()
        return when {
            Utils.isCountryChanged(context, latLng) -> {
                false
            }
            (System.currentTimeMillis() - Preferences.getLastCustomsUpdate(context) >
                    Config.CUSTOMS_CACHE_TIME) -> {
                false
            }
            !AirportsDB.hasAirports() -> {
                false
            }
            else -> true
        }
    }

    private fun setData(airports: List<Airport>) {
        // Each customs entry gives one row. An airport with 3 entries yields 3 rows sharing its
        // address, and an airport with none yields none. Distance starts at 0 until updateInfo
        // computes it.
        customs = airports.flatMap { airport ->
            airport.customs.map { customs ->
                CustomsViewData(
                    id = customs.id,
                    title = customs.title,
                    phone = customs.phone,
                    latitude = customs.latitude,
                    longitude = customs.longitude,
                    information = customs.information,
                    images =  ArrayList(customs.images),
                    distance = 0f,
                    address = airport.address
                )
            }
        }
    }

    fun onLocationChange(location: LatLng) {
        // A missing lastLocation yields 11, above the threshold of 10, so the first location
        // always updates. Later, a move of 5 is ignored and a move of 12 updates, in the units of
        // distanceTo.
        val distanceToLastLocation = lastLocation?.run {
            distanceTo(location)
        } ?: 11f // for first launch this will trigger update
        if (distanceToLastLocation > 10) {
            updateInfo(location)
            lastLocation = location
        }
    }

    private fun updateInfo(location: LatLng?) {
        try {
            if (!BuildConfig.CH_BUILD) {
                // Markers are rebuilt from every row on each update, not only for changed rows.
                markerOptions = customs.map { customs -> createMarker(customs)}
            }

            // With a null location every distance keeps its old value, 0 after setData, and the
            // stable sortedBy keeps the original order.
            val data = getCustoms(location, customs).sortedBy { it.distance }

            // postValue lets this run from whatever thread the network callback uses.
            _data.postValue(DataResponse.Success(data))
        } catch (ex: Exception) {
            Lg.exception(ex)
        }
    }

    private fun getCustoms(location: LatLng?, customs: List<CustomsViewData>): List<CustomsViewData> {
        if (null == location) return customs
        // Distances are written into the shared rows, so customs carries them afterwards.
        customs.forEach {
            it.distance = MapUtils.distanceBetween(location, it.location)
        }

        return customs
    }
    /**
     * The title carries the id as text for getMarkerCustoms to parse, and the snippet carries the
     * row title for the search in showMarkers.
     */
    private fun createMarker(customs: CustomsViewData) =
        MarkerOptions().apply{
            position(customs.location)
            icon(BitmapDescriptorFactory.fromBitmap(
                MapUtils.writeTextOnDrawable(
                context,
                    R.drawable.ic_map_pin, "C"
                )
            ))
            title(customs.id.toString())
            snippet(customs.title)
        }

    /**
     * Empty text shows every marker. Other text keeps markers whose snippet contains it, ignoring
     * case, so "ab" matches "Lab".
     */
    fun showMarkers(searchText: String = "") {
        val data = if (searchText.isNotEmpty()) {
            markerOptions.filter { it.snippet.contains(searchText, ignoreCase = true) }
        }
        else {
            markerOptions
        }
        _markers.value = data
    }

    /**
     * Returns null when the title is not an integer, in which case the exception is logged, or
     * when no row has that id.
     */
    fun getMarkerCustoms(marker: Marker): CustomsViewData? {
        return try {
            val id = marker.title.toInt()
            customs.firstOrNull { it.id == id }
        } catch (ex: Exception) {
            Lg.exception(ex)
            null
        }
    }

    /**
     * searchText joins title and address with a space, so a list search matches either field.
     */
    fun getImageListData(list: List<CustomsViewData>): List<ImageListData<CustomsViewData>> {
        return list.map {
            ImageListData(
                image = it.banner,
                primaryText = it.title,
                secondaryText = it.address,
                tertiaryText = it.distanceTo,
                searchText = it.title + " " + it.address,
                showExclamation = false,
                data = it
            )
        }
    }
}
