/*
 * Robolectric tests of DataUpdateService. After a trigger, each test runs the started service
 * through runStartedService and waits on the update times in Preferences. The first moves the fix
 * to Riga while the stored country is LT and both caches are fresh, and expects the country,
 * shops, customs and CMS pages refreshed, with the airports of LV. The second shows that customs
 * and shops keep separate update times. The third sets up no location and expects only the CMS
 * pages.
 */
package lt.garlenor.vat.services

import android.location.LocationManager
import lt.garlenor.vat.Backend
import lt.garlenor.vat.BalticGeocoder
import lt.garlenor.vat.Places
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.api.CmsPageRepository
import lt.garlenor.vat.db.AirportsDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BalticGeocoder::class])
class DataUpdateServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the service that the app started, as Android runs an IntentService: on its own worker thread. */
    private fun runStartedService() {
        // The test fails if the service the app started first is not DataUpdateService.
        val started = Backend.until("no service was started") { shadowOf(app).nextStartedService }
        assertEquals(DataUpdateService::class.java.name, started.component!!.className)
        // The service is built with that same intent, so it sees the extras the app put on it.
        Robolectric.buildIntentService(DataUpdateService::class.java, started).create().startCommand(0, 1)
    }

    /** With GPS on, the service waits 10 s for a fix with SystemClock.sleep, which Robolectric's clock passes at once: the saved fix is driven here. */
    @Test
    fun afterSignInAFixInAnotherCountryRefreshesShopsCustomsAndHelpPages() {
        SignIn.seeded()
        Places.fixAt(Places.RIGA)
        // Turning the GPS provider off keeps the service out of the wait described above.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Marking both caches fresh at before, with country LT, means only a fix in another
        // country can make them refresh; the later times past before prove it.
        val before = System.currentTimeMillis()
        Preferences.setCountryCode(app, "LT")
        Preferences.setLastShopUpdate(app, before)
        Preferences.setLastCustomsUpdate(app, before)

        // Here the sign-in flag on the start intent is what makes the activity start the service.
        Backend.start(UserAreaActivity.newInstance(app).putExtra(UserAreaActivity.IS_LOGIN_OR_REGISTRATION, true))
        runStartedService()
        SignIn.until {
            Preferences.getLastCustomsUpdate(app) > before && Preferences.getLastShopsUpdate(app) > before && Preferences.getLastCmsLoadTime(app) > 0
        }
        assertEquals("LV", Preferences.getCountryCode(app))
        assertEquals(listOf("RIX"), AirportsDB.getAirports().map { it.iata })  // the new country's airports
    }

    @Test
    fun theCustomsCacheIsRefreshedByItsOwnUpdateTime() {
        SignIn.seeded()
        Places.fixAt(Places.VILNIUS)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        Preferences.setCountryCode(app, "LT")  // unchanged
        DataUpdateService.start(app)
        runStartedService()
        SignIn.until { Preferences.getLastCustomsUpdate(app) > 0 && Preferences.getLastShopsUpdate(app) > 0 }  // both were stale
        // Kept to prove that the second run does not fetch the shops again.
        val shopsUpdated = Preferences.getLastShopsUpdate(app)

        Preferences.setLastCustomsUpdate(app, 0)  // customs stale again, shops recent
        DataUpdateService.start(app)
        runStartedService()
        SignIn.until { Preferences.getLastCustomsUpdate(app) > 0 }
        // An unchanged time means the second run skipped the shops.
        assertEquals(shopsUpdated, Preferences.getLastShopsUpdate(app))
        assertEquals(listOf("VNO"), AirportsDB.getAirports().map { it.iata })
    }

    @Test
    fun withoutLocationPermissionOnlyTheHelpAndTermsPagesAreRefreshed() {
        // Unlike the other tests, no location or GPS state is set up here.
        SignIn.seeded()
        DataUpdateService.start(app)
        runStartedService()
        SignIn.until { Preferences.getLastCmsLoadTime(app) > 0 }
        SignIn.until { CmsPageRepository.getTermsPages(app)?.cmsPages?.isNotEmpty() == true }
        // Zero means the shops and customs caches were never updated.
        assertEquals(0L, Preferences.getLastShopsUpdate(app))
        assertEquals(0L, Preferences.getLastCustomsUpdate(app))
    }
}
