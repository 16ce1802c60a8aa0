/*
 * Refreshes cached shop-locator shops, customs airports and CMS help and terms pages in the
 * background for a logged-in user. start launches the service only when there is an API token and
 * a network connection. onHandleIntent then runs on the service's worker thread: it goes
 * foreground, resolves a location and passes it to update, which refetches shops and airports when
 * the country changed, the cache is stale or a table is empty, and finally requests CMS pages. The
 * location lookup blocks the worker on a latch, so update runs before the CMS step. Results reach
 * ShopsDB and AirportsDB later, from asynchronous network callbacks.
 */
package lt.garlenor.vat.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.api.CmsPageRepository
import lt.garlenor.vat.api.ShopLocatorRepository
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.db.AirportsDB
import lt.garlenor.vat.db.ShopsDB
import lt.garlenor.vat.extension.coordinates
import lt.garlenor.vat.model.`object`.customs.Airport
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.AirportsRequest
import lt.garlenor.vat.utils.GpsData
import lt.garlenor.vat.utils.GpsHelper
import lt.garlenor.vat.utils.LocaleUtil
import lt.garlenor.vat.utils.NotificationManager
import lt.garlenor.vat.utils.PermissionsHelper
import lt.garlenor.vat.utils.Utils

/**
 * Basic service for processing data in the background.
 */
class DataUpdateService : IntentService("DataUpdateService") {

    companion object {
        val TAG: String = DataUpdateService::class.java.simpleName

        /**
         * Starts the service if user is logged in and there's a connection.
         *
         * @param context the context
         */
        fun start(context: Context) {
            // Both checks only log and return, so a call made without a token or network starts
            // nothing and a later call is needed to refresh.
            if (Auth.getApiToken(context) == null) {
                Log.w(TAG, "User is not logged in. No need to update data.")
                return
            }

            if (!Utils.isNetworkAvailable(context)) {
                Log.w(TAG, "No internet connection. Can't update data.")
                return
            }

            // Started as a foreground service, so onHandleIntent has to call startForeground
            // promptly.
            ContextCompat.startForegroundService(context, Intent(context, DataUpdateService::class.java))
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // Must come first: a service launched through startForegroundService has to enter the
        // foreground soon after starting, and the GPS wait below can last up to 10 s.
        startForeground(2432, NotificationManager.getDataNotification(this))

        Log.d(TAG, "Service started.")
        // Runs before the CMS update because updateGpsAwareData blocks until a location arrives or
        // the timeout passes.
        updateGpsAwareData()
        updateCmsPages()
    }

    /**
     * Updates data that depends on GPS location even if last location is old.
     */
    private fun updateGpsAwareData() {
        val context: Context = this

        // Without location permission neither a live nor a cached location is read, so update is
        // skipped and shops and airports stay as cached.
        if (!PermissionsHelper.hasGpsPermissions(context)) {
            Log.w(TAG, "No GPS permissions. Can't load update data.")
            return
        }

        if (GpsHelper.isGpsEnabled(context)) {
            val data = GpsData(context)
            // Count of one, released by whichever comes first: a location fix or the 10 s timeout.
            val latch = CountDownLatch(1)

            // TODO Refactor.
            var disposable: Disposable? = null
            // The subscription and the timeout run on a separate thread so this worker thread can
            // wait on the latch.
            object : Thread() {
                override fun run() {
                    // Each emitted location stops updates, runs update with its coordinates and
                    // releases the latch.
                    disposable = data.output
                            .map { it.coordinates }
                            .subscribe {
                                data.stopLocationUpdates()
                                update(it)
                                latch.countDown()
                            }

                    Log.d(TAG, "Getting user location.")
                    data.requestLocationUpdates()
                    SystemClock.sleep(10000)  // If there is no location in 10 s, cancel the request.
                    // Timeout release; if a fix already counted down, this countDown has no effect
                    // because the count is already zero.
                    latch.countDown()
                }
            }.start()

            try {
                // An interrupt ends the wait early, and the service moves on without a location.
                latch.await()
            } catch (ignored: InterruptedException) {
            }

            // Also covers the timeout case, where no fix arrived to stop updates.
            data.stopLocationUpdates()
            disposable?.dispose()

        } else {
            Log.d(TAG, "GPS is off. Using cached location.")
            // With GPS off, the last known location is used, which may be null; update still runs
            // with it.
            update(GpsHelper.getLastLocation(context))
        }
    }

    /**
     * Updates data if user moved to a different country or the data is too old.
     *
     * @param location the user location
     */
    internal fun update(location: LatLng?) {
        val context: Context = this

        val countryChanged = Utils.isCountryChanged(context, location)
        // For example, with a 24 h cache time and a last update 30 h ago, the difference exceeds
        // the limit, hasRecentShops is false and shops refresh.
        val hasRecentShops = System.currentTimeMillis() - Preferences.getLastShopsUpdate(context) < Config.SHOPS_CACHE_TIME
        val hasRecentCustoms = System.currentTimeMillis() - Preferences.getLastCustomsUpdate(context) < Config.CUSTOMS_CACHE_TIME

        // Any one condition triggers a refresh; an empty table forces a fetch even when the
        // timestamp is recent.
        if (countryChanged || !hasRecentShops || !ShopsDB.hasShops()) {
            updateShops()
        }

        if (countryChanged || !hasRecentCustoms || !AirportsDB.hasAirports()) {
            updateCustoms()
        }
    }

    /**
     * Makes a request to update CMS pages.
     */
    private fun updateCmsPages() {
        Log.d(TAG, "CMS pages will be updated.")

        val context: Context = this
        val apiToken = Auth.getApiToken(context)

        // The token is read again here; without one, no pages are requested.
        if (apiToken != null) {
            CmsPageRepository.populateHelpPages(apiToken, LocaleUtil.getLanguage(context), context)
            CmsPageRepository.populateTermsPages(apiToken, LocaleUtil.getLanguage(context), context)
        }
    }

    /**
     * Makes a request to update shop locator shops.
     */
    private fun updateShops() {
        Log.d(TAG, "Shop locator info will be updated.")

        val context: Context = this
        val apiToken = Auth.getApiToken(context)

        if (apiToken != null) {
            val repository = ShopLocatorRepository(apiToken)
            // Asynchronous: shops are saved when the repository emits, possibly after
            // onHandleIntent has returned.
            repository.getShops(context).subscribe {
                if (it is ShopLocatorRepository.ShopLocatorData.Shops) {
                    ShopsDB.saveLocatorShops(this, it.shops)

                } else if (it is ShopLocatorRepository.ShopLocatorData.ShopsError) {
                    Log.e(TAG, it.error)
                }
            }
        }
    }

    /**
     * Makes a request to update customs airports.
     */
    private fun updateCustoms() {
        Log.d(TAG, "Customs will be updated.")

        val countryCode = Preferences.getCountryCode(this)
        // Airports are requested for the country code stored in preferences, not for the location
        // passed to update.
        val request = AirportsRequest(country = countryCode)

        NetworkService.getAirports(request).subscribeWith(object : Callback<List<Airport>>() {
            override fun onSuccess(response: List<Airport>) {
                AirportsDB.saveAirports(this@DataUpdateService, response)
            }

            override fun onFailure(apiError: ApiError) {
                Log.e(TAG, "Failed to update customs. ${apiError.errorMessage}")
            }

            override fun onComplete() {
            }
        })
    }
}
