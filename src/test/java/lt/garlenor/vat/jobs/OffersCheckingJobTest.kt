package lt.garlenor.vat.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.evernote.android.job.JobManager
import com.google.android.gms.maps.model.LatLng
import lt.garlenor.vat.Backend
import lt.garlenor.vat.BalticGeocoder
import lt.garlenor.vat.Places
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.SplashScreenActivity
import lt.garlenor.vat.services.ShopOffersService
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BalticGeocoder::class, FixReadyLocationManager::class])
class OffersCheckingJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun tuesdayNoon() = DateTimeUtils.setCurrentMillisFixed(DateTime.now().withDayOfWeek(2).withTime(12, 0, 0, 0).millis)  // shops 1, 2 open

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * android-job's service runs the job's request (runScheduledJob), then the system runs the work the job enqueued (on the
     * JobScheduler of the app android-job's manager was made with, which outlives each test's app).
     */
    private fun runJobAt(place: LatLng): Int {
        SignIn.seeded()
        Places.fixAt(place)
        Preferences.setLastShopUpdate(app, 0)  // shops fetched afresh
        OffersCheckingJob.now()
        val jobId = runScheduledJob(OffersCheckingJob.TAG)
        assertTrue(JobManager.instance().getJob(jobId) is OffersCheckingJob)
        val service = Robolectric.buildService(ShopOffersService::class.java).create().get()
        ShopOffersService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
        return jobId
    }

    /** The one-shot check the service schedules after looking for an offer. */
    private fun rescheduledAfter(jobId: Int) = SignIn.until {
        JobManager.instance().getAllJobRequestsForTag(OffersCheckingJob.TAG).any { it.jobId > jobId && it.isExact }
    }

    @Test
    fun byAShopWithAnOfferTheJobPostsTheOfferThatOpensTheShop() {
        val ran = runJobAt(LatLng(54.6836, 25.2893))  // at Amber House
        val offer = Backend.until("no notification") { notifications.firstOrNull() }
        assertEquals("Amber House", offer.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("-10% on amber this week", offer.extras.getString(Notification.EXTRA_TEXT))
        val opens = shadowOf(offer.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, opens.component!!.className)
        assertEquals(1, opens.getIntExtra("shop_id", 0))
        rescheduledAfter(ran)  // today's one notification is used
    }

    @Test
    fun farFromEveryShopNothingIsPosted() {
        rescheduledAfter(runJobAt(LatLng(54.8985, 23.9036)))  // Kaunas
        assertEquals(0, notifications.size)
    }
}

/** The device's GPS has its fix ready: a new request gets it at once (Robolectric's SystemClock.sleep would end the service's 10 s wait first). */
@Implements(LocationManager::class)
class FixReadyLocationManager : ShadowLocationManager() {
    @Implementation
    override fun requestLocationUpdates(provider: String, minTimeMs: Long, minDistanceM: Float, listener: LocationListener, looper: Looper?) {
        super.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, looper)
        getLastKnownLocation(provider)?.let { listener.onLocationChanged(it) }
    }
}
