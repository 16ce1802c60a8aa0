package lt.garlenor.vat.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.evernote.android.job.JobManager
import com.evernote.android.job.v14.PlatformAlarmService
import lt.garlenor.vat.Backend
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class UserUpdateJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val phone = "+3706" + Random.nextInt(1000000, 9999999)

    /**
     * Does what the system's JobScheduler does with the work android-job queued for the scheduled request (Robolectric's
     * scheduler keeps the job but never runs it): hands it to android-job's service.
     */
    private fun runScheduledJob() {
        // android-job's manager outlives each test's app; the newest request is this test's
        val request = JobManager.instance().getAllJobRequestsForTag(UserUpdateJob.TAG).maxByOrNull { it.jobId }!!
        val service = Robolectric.buildService(PlatformAlarmService::class.java).create().get()
        PlatformAlarmService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, Intent().putExtra("EXTRA_JOB_ID", request.jobId))
    }

    @Test
    fun startupOfASignedInUserStoresTheClient() {
        UserSteps.signIn(phone, register = true)
        Backend.launch()
        Backend.nextStartedActivity()

        runScheduledJob()

        UserSteps.waitUntil { UserInfo.getUser(app) != null }
        assertEquals(phone, UserInfo.getUser(app)!!.phone)
        assertEquals("Ada", UserInfo.getUser(app)!!.firstName)
    }

    @Test
    fun offlineTheStoredUserIsLeftAlone() {
        UserSteps.signIn(phone, register = true)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        UserUpdateJob.now()

        runScheduledJob()

        Backend.until("idle") { Unit }
        assertNull(UserInfo.getUser(app))
    }
}
