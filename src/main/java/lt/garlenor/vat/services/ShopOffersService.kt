/*
 * Looks for a nearby shop offer each time the service is enqueued. It waits up to ten seconds on a
 * helper thread for a GPS fix, refreshes the stored shop list if it is stale, then shows a
 * notification for the first valid offer not yet shown from open shops within range. The next
 * check depends on the outcome. If nothing is found, a one-shot delay grows with the distance to
 * the closest open shop. If the daily quota is used up, the check waits until the start of
 * tomorrow. Otherwise the periodic job runs.
 */
package lt.garlenor.vat.services

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.api.ShopLocatorRepository
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.db.ShopsDB
import lt.garlenor.vat.extension.coordinates
import lt.garlenor.vat.extension.days
import lt.garlenor.vat.extension.hours
import lt.garlenor.vat.extension.minutes
import lt.garlenor.vat.jobs.OffersCheckingJob
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.model.`object`.ShopOffer
import lt.garlenor.vat.utils.GpsData
import lt.garlenor.vat.utils.GpsHelper
import lt.garlenor.vat.utils.MapUtils
import lt.garlenor.vat.utils.NotificationManager
import lt.garlenor.vat.utils.PermissionsHelper
import lt.garlenor.vat.utils.Utils
import org.joda.time.DateTime
import org.joda.time.Seconds

class ShopOffersService : JobIntentService() {

    /**
     * Radius for eligible offers, in the units returned by MapUtils.distanceBetween.
     */
    private val MIN_DISTANCE_TO_SHOP = 200

    override fun onHandleWork(intent: Intent) {
        Log.d(TAG, "Starting offers service.")
        if (PermissionsHelper.hasGpsPermissions(this) && GpsHelper.isGpsEnabled(this)) {
            Log.d(TAG, "GPS available. Trying to get location...")

            val data = GpsData(this)

            // Released either by the first location result or by the 10-second timeout, whichever
            // comes first; a second countDown has no effect.
            val latch = CountDownLatch(1)

            var disposable: Disposable? = null
            // Waits for a location fix for at most 10 seconds.
            object : Thread() {
                override fun run() {
                    // check runs inside the subscriber before countDown, so a fix holds
                    // onHandleWork until check returns.
                    disposable = data.output.map { it.coordinates }.subscribe { location ->
                        data.stopLocationUpdates()
                        val locationLatLng = LatLng(location.latitude, location.longitude)
                        check(locationLatLng)
                        latch.countDown()
                    }
                    Log.d(DataUpdateService.TAG, "Getting user location.")
                    data.requestLocationUpdates()
                    // The thread keeps sleeping after a fix arrives; its later countDown is then a
                    // no-op.
                    SystemClock.sleep(10000)
                    latch.countDown()
                }
            }.start()
            try {
                // An interrupt is ignored and cleanup below still runs.
                latch.await()
            } catch (e: InterruptedException) {
            }
            // Repeats the stop and disposes the subscription, which covers the timeout case where
            // no fix arrived.
            data.stopLocationUpdates()
            disposable?.dispose()
        } else {
            Log.d(TAG, "GPS not available. Can't do anything.")
        }
        // Runs after the check and also when GPS is unavailable. A one-shot request scheduled by
        // checkForOffers counts as existing and is kept, so a new periodic job is created only
        // when nothing is pending.
        OffersCheckingJob.periodic(true)
    }

    fun check(location: LatLng) {
        val countryChanged = Utils.isCountryChanged(this, location)
        // The cache is valid while the last update is younger than SHOPS_CACHE_TIME, the same
        // interval the periodic job uses.
        val updateTimeValid = System.currentTimeMillis() - Preferences.getLastShopsUpdate(this) < Config.SHOPS_CACHE_TIME
        if (countryChanged || !updateTimeValid || !ShopsDB.hasShops()) {
            updateShops(location)
        } else {
            checkForOffers(location)
        }
    }

    private fun updateShops(location: LatLng) {
        Log.d(TAG, "Shops will be updated.")
        val apiToken = Auth.getApiToken(this)
        if (apiToken != null) {
            // With no token, this method does nothing, neither a check nor a reschedule. On an
            // error response, checkForOffers still runs against whatever shops are already stored.
            ShopLocatorRepository(apiToken).getShops(this).subscribe { shopsResponse ->
                if (shopsResponse is ShopLocatorRepository.ShopLocatorData.Shops) {
                    ShopsDB.saveLocatorShops(this@ShopOffersService, shopsResponse.shops)
                } else if (shopsResponse is ShopLocatorRepository.ShopLocatorData.ShopsError) {
                    Log.e(TAG, shopsResponse.error)
                }
                checkForOffers(location)
            }
        }
    }

    private fun checkForOffers(location: LatLng) {
        Log.d(TAG, "Location found ($location). Checking offers.")

        val shops = ShopsDB.getLocatorShops()
        if (!shops.isEmpty()) {
            Log.i(OffersCheckingJob.TAG, "Looking for offer. Location: $location")
            val showedOffers = ShopsDB.getShowedOffers()

            // Mutates the stored shop objects. It sets each shop's distance, copies the shop name
            // into its offers and sorts each shop's offers by validTo, earliest first.
            val allShops = shops
                .filter { shop -> shop.isWorking(DateTime.now()) }
                .map { shop ->
                    shop.distance = MapUtils.distanceBetween(location, shop.location)
                    shop.shopOffers.forEach { offer -> offer.shopName = shop.name }
                    shop.shopOffers.apply { if (size > 1) sortBy(ShopOffer::validTo) }
                    shop
                }
                .sortedBy(MapShop::distance)

            if (!allShops.isEmpty()) {
                // Only the closest open shop decides the delay before the next check when no offer
                // is found.
                val closestShop = allShops.first()

                val nearShops = allShops.filter { shop -> shop.distance < MIN_DISTANCE_TO_SHOP }
                nearShops.forEach { shop -> shop.shopOffers.forEach { offer -> offer.shopId = shop.id } }

                val nearShopOffers = mutableListOf<ShopOffer>()
                nearShops.forEach { shop -> nearShopOffers.addAll(shop.shopOffers) }

                // Near shops come in distance order, and each shop's offers in validTo order. The
                // choice is therefore the earliest-expiring valid offer of the nearest shop that
                // has one not yet shown.
                val offer = nearShopOffers
                        .filter { offer -> offer.isOfferValid() }
                        .firstOrNull { offer -> showedOffers.none { showedOffer -> showedOffer.id == offer.offerId } }

                if (offer != null) {
                    Log.i(TAG, "Found offer: $offer")
                    ShopsDB.setOfferAsShown(offer)
                    NotificationManager.showNotification(this, NotificationManager.getOfferNotification(this, offer))
                    // The count is taken after setOfferAsShown. Showing the last allowed
                    // notification gives zero and postpones checking until tomorrow.
                    if (getNotificationsAvailableToday() == 0) {
                        OffersCheckingJob.schedule(getTimeToTomorrow())
                    } else {
                        OffersCheckingJob.periodic()
                    }
                } else {
                    Log.i(OffersCheckingJob.TAG, "Offer not found.  :(")
                    OffersCheckingJob.schedule(getNextCheckingTime(closestShop.distance.toInt()))
                }
            } else {
                Log.i(TAG, "No shops with available orders.")
            }
        } else {
            Log.w(TAG, "Shop list is empty. Can't do offers check.")
        }
    }

    private fun getNotificationsAvailableToday(): Int {
        return Preferences.getNotificationsPerDay(this) - ShopsDB.getShowedTodayCount()
    }

    /**
     * Milliseconds from now to the start of the next day. For example, at 22:30 the gap is 5400 s,
     * which gives 5,400,000 ms.
     */
    private fun getTimeToTomorrow(): Long {
        return Seconds.secondsBetween(
            DateTime.now(),
            DateTime.now().plusDays(1).withTimeAtStartOfDay()
        )
            .seconds * 1000L
    }

    private fun getNextCheckingTime(distanceToClosestShop: Int): Long {
        val checkingDelay: Long
        // Range boundaries overlap and the first match wins. A distance of 5000 gives 15 minutes,
        // while 5001 gives 30 minutes. Negative values fall to the else branch and give 1 day.
        when (distanceToClosestShop) {
            in 0..5000 -> checkingDelay = 15.minutes()
            in 5000..10000 -> checkingDelay = 30.minutes()
            in 10000..50000 -> checkingDelay = 1.hours()
            in 50000..100000 -> checkingDelay = 4.hours()
            in 100000..500000 -> checkingDelay = 12.hours()
            else -> checkingDelay = 1.days()
        }

        Log.i(
            TAG, String.format(
                "Closest shop distance is $distanceToClosestShop m. , so next offers checking will be done after %d minutes.",
                checkingDelay / 1000 / 60
            )
        )
        return checkingDelay
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "Service destroyed.")
    }

    companion object {

        val TAG: String = ShopOffersService::class.java.simpleName

        fun start(context: Context) {
            // Every enqueue uses job id 1 with an empty intent.
            JobIntentService.enqueueWork(context, ShopOffersService::class.java, 1, Intent())
        }
    }
}
