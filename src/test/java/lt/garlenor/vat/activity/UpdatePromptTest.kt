package lt.garlenor.vat.activity

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.fragment.dialog.HardUpdateDialogFragment
import lt.garlenor.vat.fragment.dialog.SoftUpdateDialogFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J39: the stand-in's data marks the app's v2.0.0 as outdated. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private val app = RuntimeEnvironment.getApplication()
    private fun versions(current: String, minimum: String) =
        Backend.server.set("api_version", JsonParser.parseString("""{"current":"$current","minimum":"$minimum"}"""))

    @After
    fun restore() {
        versions("v2.0.0", "v1.5.0")
    }

    private fun signIn() {
        val login = Request.Builder().url(Backend.server.url() + "/api/login_check")
            .post(RequestBody.create(MediaType.parse("application/json"), """{"username":"+37060000001","password":"cash123"}"""))
            .build()
        UserInfo.setToken(app, JSONObject(OkHttpClient().newCall(login).execute().body()!!.string()).getString("token"))
    }

    private fun dialog(activity: FragmentActivity, tag: String): Dialog {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $tag")
    }

    @Test
    fun hardUpdateBlocksSignInWithAPromptThatOnlyItsButtonsClose() {
        versions("v2.1.0", "v2.1.0")
        Preferences.setHowItWorksWasShown(app)
        Backend.launch()
        val activity = Backend.start(Backend.nextStartedActivity()) as SignInActivity

        activity.findViewById<View>(R.id.login_button_api).performClick()
        val dialog = dialog(activity, HardUpdateDialogFragment.TAG)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(UserInfo.isUserSignedIn(app))
    }

    @Test
    fun softUpdateIsOfferedInTheUserAreaOnceADay() {
        signIn()
        Preferences.setHowItWorksWasShown(app)
        versions("v2.1.0", "v1.5.0")
        Backend.launch()
        val next = Backend.nextStartedActivity()
        val activity = Backend.start(next) as UserAreaActivity

        dialog(activity, SoftUpdateDialogFragment.TAG).findViewById<View>(R.id.remindLater).performClick()

        val again = Backend.start(next) as UserAreaActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag(SoftUpdateDialogFragment.TAG))
    }
}
