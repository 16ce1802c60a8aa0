/*
 * Shows the details of one customs point, which arrives as a serialized fragment argument. Taps on
 * phone, address and directions open dial, map or navigation intents. While the fragment is
 * resumed, GPS fixes update the point's distance. onCreate reads the argument and leaves the
 * screen with an error toast if it is missing. onCreateView binds the data. onResume subscribes to
 * `gpsData.output` and starts location updates, and onPause stops both, so each resume/pause pair
 * owns exactly one subscription.
 */
package lt.garlenor.vat.fragment.findcustoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentCustomsDetailsBinding
import lt.garlenor.vat.extension.getCoordinates
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.customs.CustomsViewData
import lt.garlenor.vat.utils.GpsData
import lt.garlenor.vat.utils.GpsHelper
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.Utils

class CustomsDetailsFragment : AbstractFragment() {

    private lateinit var binding: FragmentCustomsDetailsBinding
    private lateinit var gpsData: GpsData
    private val disposables = CompositeDisposable()

    private var customs: CustomsViewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // Created once per fragment instance and reused across every resume/pause cycle.
        gpsData = GpsData(context, true)
        // `as?` gives null instead of throwing when the stored value is not a CustomsViewData, so
        // a bad argument reaches the error branch below.
        customs = requireArguments().getSerializable(EXTRA_CUSTOMS) as? CustomsViewData
        if (customs == null) {
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customs_details, container, false)

        binding.customs = customs
        binding.phone.setOnClickListener {
            // A null phone number becomes an empty string, so the dial intent is still built.
            startActivity(Utils.getDialIntent(customs!!.phone ?: ""))
        }
        binding.address.setOnClickListener { customs!!.openAddress() }
        binding.getMeThere.setOnClickListener { customs!!.openNavigation() }
        binding.back.setOnClickListener { activity?.onBackPressed() }
        binding.close.setOnClickListener { activity?.onBackPressed() }

        binding.gallery.setImages(customs!!.galleryImages)

        return binding.root
    }

    /**
     * Declared as extensions so each click handler can call them directly on the bound customs
     * object and reach its `location`.
     */
    private fun CustomsViewData.openAddress() {
        try {
            startActivity(MapUtils.getLocationIntent(location))
        } catch (e: Exception) {
            Lg.exception(e)
            // Any failure to start the map intent, such as no app able to handle it, ends in this
            // toast rather than a crash.
            Toast.makeText(context, R.string.shop_locator_no_map_app, Toast.LENGTH_LONG).show()
        }
    }

    private fun CustomsViewData.openNavigation() {
        try {
            startActivity(MapUtils.getNavigationIntent(location))
        } catch (e: Exception) {
            Lg.exception(e)
            // Falls back to a plain map location when navigation cannot start, and that fallback
            // shows its own toast if it fails too.
            openAddress()
        }
    }

    override fun onResume() {
        super.onResume()
        // Added again on every resume because onPause clears the container.
        disposables.addAll(gpsUpdater())

        val context = requireContext()
        // When GPS is off no updates are requested, so the distance keeps whatever value it last
        // had.
        if (GpsHelper.isGpsEnabled(context)) {
            gpsData.requestLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        gpsData.stopLocationUpdates()
        // clear() keeps the container usable for the next onResume
        disposables.clear()
    }

    /**
     * Each emitted fix is converted to coordinates, and the distance from there to the customs
     * location is written into the shared data object.
     */
    private fun gpsUpdater(): Disposable {
        return gpsData.output
            .map { it.getCoordinates() }
            .subscribe {
                customs?.let { data ->
                    data.distance = MapUtils.distanceBetween(it, customs!!.location)
                    // Reassigning the binding variable makes the layout re-read the changed
                    // distance.
                    binding.customs = customs
                }
            }
    }

    companion object {
        const val EXTRA_CUSTOMS = "customs"
        /**
         * Stores the data under EXTRA_CUSTOMS, the same key onCreate reads back.
         */
        fun newInstance(customs: CustomsViewData) =
            CustomsDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_CUSTOMS, customs)
                arguments = bundle
            }
    }
}
