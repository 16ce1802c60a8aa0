/*
 * Loads map shops from the API or from the local ShopsDB store, publishes them sorted by distance
 * through shops, and builds map marker options for them. loadShopsIfNeeded starts a load only when
 * nothing is loaded yet. A successful API call saves the shops to the DB first, and an API error
 * posts an error and then falls back to the DB. loadedShops holds the full list and filteredShops
 * the subset for the selected tag, and updateShopsInfo rebuilds distances and markers from
 * filteredShops whenever the location or the filter changes. Each marker carries its shop id in
 * its title so that getMarkerShop can map a tapped marker back to its shop.
 */
package lt.garlenor.vat.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.garlenor.vat.BuildConfig
import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ImageListData
import lt.garlenor.vat.api.ShopLocatorRepository
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.db.ShopsDB
import lt.garlenor.vat.extension.distanceTo
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.DataError
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.Utils

class ShopLocatorViewModel(app: Application) : AVM(app) {

    private val TAG: String = ShopLocatorViewModel::class.java.simpleName

    /**
     * Full list from the last load; filteredShops is either this same list or a tag-filtered
     * subset of it.
     */
    private var loadedShops: List<MapShop> = emptyList()
    private var filteredShops: List<MapShop> = emptyList()

    private val _shops = MutableLiveData<DataResponse<List<MapShop>>>()
    val shops: LiveData<DataResponse<List<MapShop>>> = _shops

    private val _markers = MutableLiveData<List<MarkerOptions>>()
    val markers: LiveData<List<MarkerOptions>> = _markers
    /**
     * Rebuilt from filteredShops in updateShopsInfo in non-CH builds only; showMarkers publishes
     * all of it or a name-filtered subset.
     */
    private var markerOptions: List<MarkerOptions> = emptyList()

    val selectedTag = MutableLiveData<String>()
    /**
     * Set by createTags from loadedShops: tags with the first letter upper-cased, duplicates
     * removed, then sorted.
     */
    var tags = emptyArray<String>()
        private set

    // Analytics Manager
    val fireBase = AnalyticsManager(app)

    fun loadShopsIfNeeded(location: LatLng) {
        // hasShops needs both a published value and a non-empty list, so a load that returned no
        // shops triggers another load on the next call.
        if (!hasShops()) {
            loadShops(location)
        }
    }

    private fun loadShops(currentLocation: LatLng) {
        launch {
            showProgress(true)
            // The API is called only when the network is available and the cache is invalid; in
            // every other case the DB is read after a short delay.
            if (Utils.isNetworkAvailable(context) && !isShopsValid(currentLocation)) {
                loadShopsFromApi(currentLocation)
            } else {
                delay(200)
                loadShopsFromDb(currentLocation)
            }
        }
    }

    private fun loadShopsFromApi(currentLocation: LatLng) {
        disposables += ShopLocatorRepository(Auth.getApiToken(getApplication<Application>())).getShops(getApplication<Application>())
            .subscribeOn(Schedulers.newThread())
            .subscribe { data ->
                if (data is ShopLocatorRepository.ShopLocatorData.Shops) {
                    // The fresh list is saved before it is used, so the DB fallback and
                    // isShopsValid's hasShops check find it on later loads.
                    ShopsDB.saveLocatorShops(getApplication<Application>(), data.shops)
                    loadedShops = data.shops
                    filteredShops = loadedShops.toList()
                    createTags()
                    updateShopsInfo(currentLocation)
                } else if (data is ShopLocatorRepository.ShopLocatorData.ShopsError) {
                    // The error is posted first and is then followed by a Success carrying
                    // whatever the DB holds.
                    _shops.postValue(DataResponse.Error(DataError(data.error)))
                    loadShopsFromDb(currentLocation)
                }
                showProgress(false)
            }
    }

    private fun loadShopsFromDb(currentLocation: LatLng) {
        loadedShops = ShopsDB.getLocatorShops()
        filteredShops = loadedShops.toList()
        createTags()
        updateShopsInfo(currentLocation)
        showProgress(false)
    }

    private fun isShopsValid(latLng: LatLng): Boolean {
        if (Utils.isCountryChanged(getApplication<Application>(), latLng)) return false
        // The difference is taken from currentTimeMillis, so SHOPS_CACHE_TIME is read in
        // milliseconds.
        if (System.currentTimeMillis() - Preferences.getLastShopsUpdate(getApplication<Application>()) > Config.SHOPS_CACHE_TIME) return false
        if (!ShopsDB.hasShops()) return false
        return true
    }

    fun updateOnLocationChange(location: LatLng) {
        // Recomputes only when the new location is more than 10 distanceTo units from the last
        // one; the first location always passes because lastLocation starts null.
        if (loadedShops.isNotEmpty() && (lastLocation == null || lastLocation!!.distanceTo(location) > 10)) {
            updateShopsInfo(location)
            lastLocation = location
        }
    }

    private fun createTags() {
        tags = loadedShops.flatMap { it.tags }.map { it.substring(0, 1).toUpperCase() + it.substring(1) }.distinct().sorted().toTypedArray()
    }

    private fun updateShopsInfo(location: LatLng?) {
        try {
            // getShops writes distances onto the same MapShop objects that loadedShops holds, and
            // only the published copy is sorted.
            if (!BuildConfig.CH_BUILD) markerOptions = filteredShops.map { createMarker(it) }
            val shopsWithInfo: List<MapShop> = getShops(location, filteredShops).sortedBy { it.distance }
            _shops.postValue(DataResponse.Success(shopsWithInfo))
        } catch (e: Exception) {
            // Any failure while building markers or distances is logged, and shops is left
            // unchanged.
            Lg.exception(e)
        }
    }

    fun getImageListData(list: List<MapShop>): List<ImageListData<MapShop>> {
        return list.map {
            ImageListData(
                it.getBanner(),
                it.name,
                it.getRefundText(context),
                it.distanceTo,
                it.name,
                it.notCcClient,
                it
            )
        }
    }

    var lastLocation: LatLng? = null
        private set

    private fun getShops(location: LatLng?, shops: List<MapShop>): List<MapShop> {
        // With no location, the shops keep whatever distance they already had and their offers are
        // not recalculated.
        if (location == null) return shops
        shops.forEach {
            it.distance = MapUtils.distanceBetween(location, it.location)
            it.shopOffers.forEach { offer -> offer.calculateEndsIn() }
        }
        return shops
    }

    fun showMarkers(searchText: String = "") {
        // Matches against the snippet, which holds the shop name, ignoring case; for example "max"
        // matches "Maxima".
        _markers.value = if (searchText.isNotEmpty())
            markerOptions.filter {
                it.snippet.contains(searchText, ignoreCase = true)
            }
        else
            markerOptions
    }

    private fun createMarker(shop: MapShop): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(shop.latitude, shop.longitude))
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    Utils.getBitmapFromVectorDrawable(
                        context,
                        R.drawable.ic_map_pin
                    )
                )
            )
            .title(shop.id.toString())
            .snippet(shop.name)
    }


    fun getMarkerShop(marker: Marker): MapShop? {
        return try {
            // A title that is not a number throws, and the exception is logged and null returned.
            val id = marker.title.toInt()
            loadedShops.find { it.id == id }
        } catch (e: Exception) {
            Lg.exception(e)
            null
        }
    }


    // Filter shops
    fun filter(tag: String) {
        // Choosing the tag that is already selected clears the filter and posts null; any other
        // tag keeps shops that have a tag equal to it ignoring case, so "Food" matches a shop
        // tagged "food".
        val newTag = if (tag == selectedTag.value) {
            filteredShops = loadedShops
            null
        } else {
            filteredShops = loadedShops.filter { it.tags.any { s -> s.equals(tag, ignoreCase = true) } }
            tag
        }
        selectedTag.postValue(newTag)
        // lastLocation stays null until updateOnLocationChange has run, and in that case the
        // distances are left as they were.
        updateShopsInfo(lastLocation)
    }

    private fun hasShops() = _shops.value != null && loadedShops.isNotEmpty()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
