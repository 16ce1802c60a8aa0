/*
 * Base fragment for location-based screens. It shares one GpsAVM per activity and forwards each
 * location it emits to the subclass's onLocationChanged. requestPermissions asks for location
 * access. On acceptance, init runs once the last known location arrives, and updates start. On
 * denial, the empty view offers a jump to settings and sets shouldInitOnResume, so init runs when
 * the user returns with permission. Between onResume and onPause, a provider-change receiver
 * starts or stops updates as GPS is switched.
 */
package lt.garlenor.vat.fragment

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.model.LatLng
import com.kotlinpermissions.KotlinPermissions

import lt.garlenor.vat.R
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.utils.GpsHelper
import lt.garlenor.vat.utils.PermissionsHelper
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.vm.GpsAVM
import lt.garlenor.vat.widget.EmptyView

public abstract class AbstractGpsFragment : AbstractFragment() {

    /**
     * Set only by the settings button. onResume clears it so init runs once after returning.
     */
    private var shouldInitOnResume = false

    private lateinit var viewModel: GpsAVM

    /**
     * Registered in onResume and removed in onPause, so it only reacts while the fragment is
     * resumed.
     */
    private val gpsSwitchStateReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action.matches("android.location.PROVIDERS_CHANGED".toRegex()) ){
                if (GpsHelper.isGpsEnabled(context)) {
                    viewModel.gpsData.requestLocationUpdates()
                } else {
                    Toast.makeText(context, R.string.shop_locator_gps_off, Toast.LENGTH_LONG).show()
                    viewModel.gpsData.stopLocationUpdates()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets all its fragments share one GpsAVM. The factory is needed
        // because the constructor takes an Application.
        viewModel = ViewModelProviders.of(requireActivity(), object: ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return GpsAVM(requireContext().applicationContext as Application) as T
            }
        }).get(GpsAVM::class.java)
        // Tied to the fragment's lifecycle. The location!! call assumes no null is ever emitted.
        viewModel.locationData.observe(this, Observer<LatLng> { location ->
            onLocationChanged(location!!)
        })
    }

    abstract fun init()

    /**
     * Throws if the view model has no location yet, so call it only after a location has arrived.
     */
    protected fun getCurrentLocation() : LatLng {
        return viewModel.location!!;
    }

    protected fun requestPermissions() {
        if (!PermissionsHelper.hasGpsPermissions(requireContext())) {
            // Content stays hidden until permissions are granted.
            getContent().visibility = View.GONE
        }
        KotlinPermissions.with(requireActivity())
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .onAccepted {
                viewModel.gpsData.getLastKnownLocation().subscribe {
                    init()
                }
                loadGpsPosition()
            }
            .onDenied { onPermissionsDenied() }
            .onForeverDenied {  onPermissionsDenied() }
            .ask()
    }

    abstract fun getContent(): View

    abstract fun onLocationChanged(location : LatLng)

    private fun onPermissionsDenied() {
        getEmptyView().showGpsPermissionsRequired {
            shouldInitOnResume = true
            Utils.openSettings(requireContext())
        }
    }

    abstract fun getEmptyView(): EmptyView

    override fun onResume() {
        super.onResume()
        // Updates start here only when permission already exists. Otherwise requestPermissions
        // handles it.
        requireActivity().registerReceiver(gpsSwitchStateReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        if (PermissionsHelper.hasGpsPermissions(requireContext())) {
            loadGpsPosition()
            if (shouldInitOnResume) {
                shouldInitOnResume = false
                init()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(gpsSwitchStateReceiver)
        // Stopping updates while paused pairs with the restart in onResume.
        viewModel.gpsData.stopLocationUpdates()
    }

    /**
     * When GPS is off this only shows a toast. The receiver starts updates later if GPS is turned
     * on.
     */
    protected fun loadGpsPosition() {
        if (GpsHelper.isGpsEnabled(requireContext())){
            viewModel.gpsData.requestLocationUpdates()
        } else {
            Toast.makeText(context, R.string.shop_locator_gps_off, Toast.LENGTH_LONG).show()
        }
    }
}
