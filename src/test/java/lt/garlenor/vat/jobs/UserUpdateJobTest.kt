/*
 * With the job run through runScheduledJob, UserUpdateJob stores the client's profile after the
 * startup of a signed-in user, and stores none while the device is offline.
 */
package lt.garlenor.vat.jobs

import android.content.Context
import android.net.ConnectivityManager
import lt.garlenor.vat.Backend
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class UserUpdateJobTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh random number each run keeps registration from hitting a phone already on the shared
     * server: +3706 and seven digits make twelve characters, such as +37061234567.
     */
    private val phone = "+3706" + Random.nextInt(1000000, 9999999)

    @Test
    fun startupOfASignedInUserStoresTheClient() {
        UserSteps.signIn(phone, register = true)
        Backend.launch()
        Backend.nextStartedActivity()

        runScheduledJob(UserUpdateJob.TAG)

        SignIn.until { UserInfo.getUser(app) != null }
        assertEquals(phone, UserInfo.getUser(app)!!.phone)
        assertEquals("Ada", UserInfo.getUser(app)!!.firstName)
    }

    @Test
    fun offlineTheStoredUserIsLeftAlone() {
        UserSteps.signIn(phone, register = true)
        // Clearing the active network makes the device look offline before the job is queued.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        UserUpdateJob.now()

        runScheduledJob(UserUpdateJob.TAG)

        Backend.until("idle") { Unit }
        assertNull(UserInfo.getUser(app))
    }
}
