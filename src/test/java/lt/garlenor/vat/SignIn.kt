package lt.garlenor.vat

import lt.garlenor.vat.model.`object`.User
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** Signs the seeded client in through the stand-in's login_check, and waits on the main looper. */
object SignIn {
    fun seeded(): String {
        val app = RuntimeEnvironment.getApplication()
        val login = Request.Builder().url(Backend.server.url() + "/api/login_check")
            .post(RequestBody.create(MediaType.parse("application/json"), """{"username":"+8613800000000","password":"secret1"}"""))
            .build()
        val token = JSONObject(OkHttpClient().newCall(login).execute().body()!!.string()).getString("token")
        UserInfo.setToken(app, token)
        Preferences.setHowItWorksWasShown(app)
        val client = Request.Builder().url(Backend.server.url() + "/api/client").header("Authorization", "Bearer $token").build()
        val json = JSONObject(OkHttpClient().newCall(client).execute().body()!!.string())
        UserInfo.setUser(app, User.fromJson(json.getJSONObject("data").getJSONObject("client").toString()))
        return token
    }

    /** Runs the main looper, while requests run on their threads, until done() holds. */
    fun until(done: () -> Boolean) {
        Backend.until("the screen did not settle") { true.takeIf { done() } }
    }
}
