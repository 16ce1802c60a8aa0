/*
 * Shows the details of one shop, looked up in ShopsDB by the id that newInstance puts in the
 * arguments under EXTRA_SHOP. onCreate resolves the shop once, and onCreateView binds it to the
 * layout: details, offers list, refund table, gallery and click actions. Between onResume and
 * onPause the fragment holds two subscriptions in disposables. GPS emissions recompute the shop's
 * distance, and a one-minute timer refreshes the offers. onPause stops location updates and clears
 * the subscriptions, so each resume starts fresh ones.
 */
package lt.garlenor.vat.fragment.locator

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.adapter.ShopOffersAdapter
import lt.garlenor.vat.databinding.FragmentShopDetailsBinding
import lt.garlenor.vat.db.ShopsDB
import lt.garlenor.vat.extension.getCoordinates
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.utils.GpsData
import lt.garlenor.vat.utils.GpsHelper
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.Utils

class ShopDetailsFragment : AbstractFragment() {

    private lateinit var binding: FragmentShopDetailsBinding

    private lateinit var gpsData: GpsData

    private var shop: MapShop? = null
    private var offersAdapter = ShopOffersAdapter()

    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gpsData = GpsData(context!!, true)
        // If the arguments lack EXTRA_SHOP, the id -1 is looked up; a null result is handled just
        // below.
        shop = ShopsDB.getShop(arguments?.getInt(EXTRA_SHOP) ?: -1)

        if (shop == null) {
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
            // Posted, because the fragment manager is still adding this fragment here.
            Handler().post { activity?.onBackPressed() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_details, container, false)
        // Without a shop the view stays empty until the back press posted in onCreate.
        if (shop == null) return binding.root
        binding.shop = shop

        // The adapter starts with every offer; once resumed, offersUpdated replaces this list with
        // only the valid ones.
        offersAdapter.offers = shop!!.shopOffers
        binding.list.adapter = offersAdapter

        // A null phone becomes an empty string, so the dial intent is still built.
        binding.phone.setOnClickListener { startActivity(Utils.getDialIntent(shop?.phone ?: "")) }
        binding.address.setOnClickListener {
            try {
                // Any exception from building or starting the map intent is logged and shown as a
                // toast instead of crashing the screen.
                startActivity(MapUtils.getLocationIntent(shop!!.location))
            } catch (e: Exception) {
                Lg.exception(e)
                Toast.makeText(context, R.string.shop_locator_no_map_app, Toast.LENGTH_LONG).show()
            }
        }
        // Both buttons require the host activity to be a UserAreaActivity, or the cast throws.
        binding.back.setOnClickListener { (activity as UserAreaActivity).onBackPressed() }
        binding.close.setOnClickListener { (activity as UserAreaActivity).onBackPressed() }

        binding.refundTable.setRefundRanges(shop!!.refundRanges, shop!!.currency)
        binding.gallery.setImages(shop!!.getGalleryImages())

      return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without a shop, no subscriptions or location updates start, though onPause still stops
        // and clears them.
        if (shop == null) return
        // clear() in onPause disposes these but leaves the container usable, so addAll works again
        // on the next resume.
        disposables.addAll(gpsUpdater(), offersUpdated())
        // The GPS subscription is added either way, but location updates are only requested while
        // GPS is enabled.
        if (GpsHelper.isGpsEnabled(context!!)) {
            gpsData.requestLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        gpsData.stopLocationUpdates()
        disposables.clear()
    }

    /**
     * Each location emission is turned into coordinates, the distance to the shop is stored on it,
     * and the shop is rebound so the layout shows the new distance.
     */
    private fun gpsUpdater() = gpsData.output
            .map { it.getCoordinates() }
            .subscribe { coordinates ->
                if (shop != null) {
                    shop!!.distance = MapUtils.distanceBetween(coordinates, shop!!.location)
                    binding.shop = shop
                }
            }

    // Refreshes the offer countdowns every minute and shows only the offers still valid
    private fun offersUpdated() = Observable.interval(0, 1, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                offersAdapter.offers = shop!!.shopOffers.onEach { it.calculateEndsIn() }.filter { it.isOfferValid() }
            }

    companion object {
        /**
         * This is the same key newInstance writes and onCreate reads.
         */
        val EXTRA_SHOP = "shop"

        fun newInstance(shopId: Int): ShopDetailsFragment = ShopDetailsFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_SHOP, shopId) }
        }
    }
}
