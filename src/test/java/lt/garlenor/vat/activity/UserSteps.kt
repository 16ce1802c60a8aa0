package lt.garlenor.vat.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.UserInfo
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** Steps the profile, support and push tests share: a signed-in client, waiting for the app, the texts on screen. */
object UserSteps {
    /** Registers a new client with the stand-in (or signs in the seeded one) and stores its token as the app does. */
    fun signIn(phone: String = "+8613800000000", register: Boolean = false, password: String = "secret1"): String {
        val body = if (register) """{"first_name":"Ada","last_name":"Lovelace","phone":"$phone","password":"secret9"}"""
        else """{"username":"$phone","password":"$password"}"""
        val request = Request.Builder().url(Backend.server.url() + if (register) "/api/clients" else "/api/login_check")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        val token = JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getString("token")
        UserInfo.setToken(RuntimeEnvironment.getApplication(), token)
        return token
    }

    /** The controller that Robolectric drives [activity]'s life with, as Android would. */
    fun controller(activity: Activity): ActivityController<*> =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>

    /** Builds [activity] again as Android does when the device is turned; gives the new screen. */
    fun recreate(activity: Activity): Activity = controller(activity).recreate().get()

    /** The shown texts of the screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
