/*
 * Shows customs locations as markers on a Google map, with a search box and a my-location button.
 * The vm's markers LiveData is observed and redrawn onto the map. Typing in the search field, new
 * data and map readiness all ask vm to recompute the markers. The map arrives asynchronously, so
 * map stays null until onMapReady and earlier map calls are skipped by the safe calls. Tapping a
 * marker maps it back to customs data through vm and opens it.
 */
package lt.garlenor.vat.fragment.findcustoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentSearchMapBinding
import lt.garlenor.vat.model.`object`.customs.CustomsViewData
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.setOnTextChangedListener

class CustomsMapFragment : AbstractCustomsFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentSearchMapBinding
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        vm.markers.observe(this, Observer {
            // Each emission replaces every marker on the map; a null list just leaves the map
            // cleared.
            map?.clear()
            it?.forEach { map?.addMarker(it) }
        })
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_map, null, false)
        binding.showFilter = false
        binding.myLocation.setOnClickListener { showCurrentLocation() }
        binding.search.setOnTextChangedListener { vm.showMarkers(it) }
        val fm = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        fm.getMapAsync(this)
        return binding.root
    }

    override fun setData(list: List<CustomsViewData>) {
        // Markers are requested only once the map exists; onMapReady makes the first request
        // itself.
        if (map != null) {
            vm.showMarkers()
        }
    }

    private fun showCurrentLocation() {
        // Does nothing when no last location is known or the map is not ready yet.
        vm.lastLocation?.let {
            map?.moveCamera(CameraUpdateFactory.newCameraPosition(MapUtils.getCameraPosition(it)))
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Enabling the my-location layer needs location permission already granted, or the maps
        // library throws.
        map.isMyLocationEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = false
        // Returning true consumes the tap, so the map's default marker handling does not run.
        map.setOnMarkerClickListener { marker ->
            vm.getMarkerCustoms(marker)?.let {
                openAirport(AnalyticsManager.CustomsOpening.CustomsMap, it)
            } ?: Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
            true
        }
        // Stored before showMarkers so the markers observer has a map to draw on.
        this.map = map
        vm.showMarkers()
        showCurrentLocation()
    }
}
