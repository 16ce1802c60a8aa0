package lt.garlenor.vat.activity

import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.api.CurrenciesRepository
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchFetchesTheCurrenciesAndOpensTheIntro() {
        Backend.launch()

        assertEquals(HowToUseActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        assertTrue(CurrenciesRepository.hasCurrencies(app))
    }

    @Test
    fun signedInUserEndsInTheUserArea() {
        val login = Request.Builder().url(Backend.server.url() + "/api/login_check")
            .post(RequestBody.create(MediaType.parse("application/json"), """{"username":"+8613800000000","password":"secret1"}"""))
            .build()
        val token = JSONObject(OkHttpClient().newCall(login).execute().body()!!.string()).getString("token")
        UserInfo.setToken(app, token)
        Preferences.setHowItWorksWasShown(app)

        Backend.launch()

        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }
}
