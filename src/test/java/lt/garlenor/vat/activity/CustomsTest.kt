package lt.garlenor.vat.activity

import android.os.Looper
import android.widget.EditText
import com.evernote.android.job.JobManager
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.v2.BoardingPassActivity
import lt.garlenor.vat.activity.v2.CustomsCheckActivity
import lt.garlenor.vat.jobs.OffersCheckingJob
import lt.garlenor.vat.network.Api
import lt.garlenor.vat.network.NetworkRepository
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        val login = Request.Builder().url(Backend.server.url() + "/api/login_check")
            .post(RequestBody.create(MediaType.parse("application/json"), """{"username":"+8613800000000","password":"secret1"}"""))
            .build()
        UserInfo.setToken(app, JSONObject(OkHttpClient().newCall(login).execute().body()!!.string()).getString("token"))
        Preferences.setHowItWorksWasShown(app)
    }

    @Test
    fun manualBoardingPassOpensTheRequiredCustomsCheck() {
        val receipt = Api().getClient().create(NetworkRepository::class.java).getReceipt("100002").blockingFirst().data!!.receipt
        val activity = Backend.start(BoardingPassActivity.newInstance(app, receipt))
        activity.findViewById<android.view.View>(R.id.manually).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<android.view.View>(R.id.send).performClick()
        assertNotNull(activity.findViewById<EditText>(R.id.flightNumber).error)
        assertNull(shadowOf(app).nextStartedActivity)

        activity.findViewById<EditText>(R.id.flightNumber).setText("LO0782")
        activity.findViewById<EditText>(R.id.name).setText("Wei")
        activity.findViewById<EditText>(R.id.surname).setText("Zhang")
        activity.findViewById<android.view.View>(R.id.send).performClick()

        val next = Backend.nextStartedActivity()
        assertEquals(CustomsCheckActivity::class.java.name, next.component!!.className)
        assertEquals(CustomsCheckActivity.CustomsCheckType.REQUIRED, next.getSerializableExtra("customs_check_type"))
    }

    @Test
    fun signedInStartSchedulesTheOffersCheck() {
        Backend.launch()
        Backend.nextStartedActivity()

        assertTrue(JobManager.instance().getAllJobRequestsForTag(OffersCheckingJob.TAG).isNotEmpty())
        assertTrue(lt.garlenor.vat.jobs.JobCreator().create(OffersCheckingJob.TAG) is OffersCheckingJob)
    }
}
