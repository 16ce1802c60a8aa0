/*
 * Tests Google, Facebook and WeChat sign-in on SignInActivity. tap() clears the stored user, sets
 * the sign-up-id preference, starts the sign-in screen through Backend and taps a button.
 * signInWith() then answers the account screen that the button started for a result.
 * signInWithWeChat() makes WeChat appear installed, waits for the app to open it and delivers
 * WeChat's answer to the app's wxapi entry activity. Each test then checks what follows: the user
 * area with the seeded client's code, registration prefilled from the Facebook profile, or an
 * authentication-error toast for a code that was already used.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.modelmsg.SendAuth
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.AuthSteps.click
import lt.garlenor.vat.activity.AuthSteps.started
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Taps [button] on the sign-in screen and answers the account screen it opens with [account]. */
    private fun signInWith(button: Int, account: Intent) {
        val screen = tap(button)
        // The request is taken from the shadow so that its own intent can be paired with the
        // answer.
        val request = shadowOf(screen).nextStartedActivityForResult
        // RESULT_OK with the account extras reaches the screen as if the account screen had
        // finished.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, account)
    }

    private fun tap(button: Int): Activity {
        Backend.server
        // The user is cleared and the preference set before the screen starts, so every tap begins
        // from the same signed-out state.
        UserInfo.clear(app)
        Preferences.setSignUpIdShowed(app)
        val screen = Backend.start(Intent(app, SignInActivity::class.java))
        click(screen, button)
        return screen
    }

    @Test
    fun aGoogleAccountOfAKnownClientSignsIn() {
        // Account id g-1001 must resolve to the seeded client, code C0000001.
        signInWith(R.id.log_in_button_google, Intent().putExtra("id", "g-1001").putExtra("email", "li.wei@example.org"))

        started(UserAreaActivity::class.java)
        assertEquals("C0000001", UserInfo.getUser(app)!!.code)
    }

    @Test
    fun aFacebookAccountWithoutPhoneIsSentToCompleteTheProfile() {
        // The Graph-style "me" JSON has no phone, so the app must send the user to registration
        // with authType "facebook" and the first name Ola filled in.
        signInWith(R.id.log_in_button_facebook, Intent().putExtra("access_token", "fb-token")
            .putExtra("me", """{"id":"fb-777","email":"ola@example.org","first_name":"Ola","last_name":"Nordmann"}"""))

        val registration = started(RegistrationActivity::class.java)
        assertEquals("facebook", registration.getStringExtra("authType"))
        // The registration intent is started here only to read its prefilled firstNameInput.
        assertEquals("Ola", Backend.start(registration).findViewById<android.widget.EditText>(R.id.firstNameInput).text.toString())
    }

    /** Taps WeChat on the sign-in screen and answers as WeChat does with the one-time [code]. */
    private fun signInWithWeChat(code: String) {
        // WeChat is on the device, signed as the SDK checks
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // The package is installed on the shadow package manager with that signature, so the
        // WeChat button can open it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature)) })
        tap(R.id.log_in_button_wechat)
        // Backend.until returns the lambda's first non-null result and fails with the message
        // otherwise. nextStartedActivity removes each intent it returns, so started intents for
        // other packages are used up while waiting.
        val request = Backend.until("WeChat was not opened") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == "com.tencent.mm" }
        }

        // WeChat answers at <package>.wxapi.WXEntryActivity with a one-time code and the request's state
        val answer = Bundle().also {
            // errCode 0 is a successful answer, and the state is copied from the request so that
            // it matches the state the app sent.
            SendAuth.Resp().apply { errCode = 0; this.code = code; state = request.getStringExtra("_wxapi_sendauth_req_state") }.toBundle(it)
        }
        // The same version goes both into the _mmessage_sdkVersion extra and into WxChecksum.a, so
        // the two must stay equal.
        val version = 638058496
        // The answer goes to the app's own packageName + ".wxapi.WXEntryActivity", which is where
        // the answer is expected to arrive.
        Backend.start(Intent().setClassName(app, app.packageName + ".wxapi.WXEntryActivity").putExtras(answer)
            .putExtra("_wxapi_command_type", 1).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", "weixin://").putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a("weixin://", version, "com.tencent.mm")))
    }

    @Test
    fun weChatAnswersThroughItsEntryActivityAndTheLinkedClientSignsIn() {
        signInWithWeChat("wx-code-li")

        started(UserAreaActivity::class.java)
        assertEquals("C0000001", UserInfo.getUser(app)!!.code)
    }

    @Test
    fun aWeChatCodeThatWasAlreadyUsedIsAnAuthenticationError() {
        Backend.server
        // Redeems wx-code-used once directly at the server's OAuth token endpoint, so the app's
        // later exchange of the same code meets a used code.
        URL(Backend.server.url() + "/sns/oauth2/access_token?appid=app&secret=secret&code=wx-code-used&grant_type=authorization_code").readText()

        signInWithWeChat("wx-code-used")

        // The toast text is compared with the authentication-error dialog title, and until keeps
        // polling while the exchange is still under way.
        Backend.until("no authentication error") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.authentication_error_dialog_title) } }
    }
}
