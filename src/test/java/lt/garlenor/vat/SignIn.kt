package lt.garlenor.vat

import lt.garlenor.vat.activity.UserSteps
import lt.garlenor.vat.model.`object`.User
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** Signs the seeded client in through the stand-in's login_check, and waits on the main looper. */
object SignIn {
    fun seeded(): String {
        Preferences.setHowItWorksWasShown(RuntimeEnvironment.getApplication())
        return withUser(UserSteps.signIn())
    }

    /** Stores the client of [token], as the app does after a sign-in; returns the token. */
    fun withUser(token: String): String {
        val client = Request.Builder().url(Backend.server.url() + "/api/client").header("Authorization", "Bearer $token").build()
        val json = JSONObject(OkHttpClient().newCall(client).execute().body()!!.string())
        UserInfo.setUser(RuntimeEnvironment.getApplication(), User.fromJson(json.getJSONObject("data").getJSONObject("client").toString()))
        return token
    }

    /** Runs the main looper, while requests run on their threads, until done() holds. */
    fun until(done: () -> Boolean) {
        Backend.until("the screen did not settle") { true.takeIf { done() } }
    }
}
