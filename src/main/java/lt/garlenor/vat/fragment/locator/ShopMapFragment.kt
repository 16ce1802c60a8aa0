/*
 * Shows shops as markers on a map tab, fed by the marker options the view model publishes and
 * filtered by the search field. The map arrives asynchronously through onMapReady; until then map
 * is null, so marker updates, data changes and the location button do nothing. For that reason
 * onMapReady asks for the markers again and centres the camera once the map is stored.
 */
package lt.garlenor.vat.fragment.locator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentSearchMapBinding
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.setOnTextChangedListener

class ShopMapFragment : AbstractShopLocatorFragment(), OnMapReadyCallback {
    private lateinit var binding: FragmentSearchMapBinding
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Each emission replaces all markers: the map is cleared, then one marker is added per
        // option; a null list only clears.
        vm.markers.observe(viewLifecycleOwner, Observer { options ->
            map?.clear()
            options?.forEach { map?.addMarker(it) }
        })

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_map, null, false)
        binding.showFilter = true

        binding.myLocation.setOnClickListener { showCurrentLocation() }
        // Each text change re-filters the markers with the typed text.
        binding.search.setOnTextChangedListener { vm.showMarkers(it) }

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        return binding.root
    }

    override fun getFilterButton(): ImageButton {
        return binding.filter.filter
    }

    /**
     * The list itself is not used; with a ready map it just asks the view model to show markers
     * again.
     */
    override fun setData(list: List<MapShop>) {
        if (map != null) {
            vm.showMarkers()
        }
    }

    private fun showCurrentLocation() {
        val lastLocation = vm.lastLocation
        // Does nothing if no location is known yet or the map is not ready.
        lastLocation?.let { map?.moveCamera(CameraUpdateFactory.newCameraPosition(MapUtils.getCameraPosition(lastLocation))) }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        map.isMyLocationEnabled = true
        val uiSettings = map.uiSettings
        // The built-in button is hidden; the layout's own myLocation button moves the camera
        // instead.
        uiSettings.isMyLocationButtonEnabled = false
        map.setOnMarkerClickListener { marker ->
            val shop = vm.getMarkerShop(marker)

            if (shop != null) {
                openShop(AnalyticsManager.ShopOpening.Map, shop)
            } else {
                Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
            }
            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            true
        }

        this.map = map

        vm.showMarkers()
        showCurrentLocation()
    }
}
