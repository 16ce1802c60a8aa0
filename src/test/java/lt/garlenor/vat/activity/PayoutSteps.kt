package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.fragment.SuccessFragment
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.`object`.User
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The payout tests' client: a new one, signed in and stored as the app does, who has taken a blank form. */
object PayoutSteps {
    /** Registers [phone], sets the [profile] keys given (JSON), takes blank form [number]; returns it as the app reads it. */
    fun newClientWithForm(phone: String, number: String, profile: String? = null): Receipt {
        val token = UserSteps.signIn(phone, register = true)
        if (profile != null) call("PUT", "/api/clients", profile, token)
        val client = JSONObject(call("GET", "/api/client", null, token)).getJSONObject("data").getJSONObject("client")
        UserInfo.setUser(RuntimeEnvironment.getApplication(), User.fromJson(client.toString()))
        val receipt = JSONObject(call("POST", "/api/receipts/assign-blank", """{"receipt_number":"$number"}""", token))
        return Gson().fromJson(receipt.getJSONObject("data").getJSONObject("receipt").toString(), Receipt::class.java)
    }

    /** The refund summary with the payout buttons, opened as a receipt's "Select payout" opens it. */
    fun openChooser(receipt: Receipt): FinishActivityV1 {
        val finish = Backend.start(FinishActivityV1.newInstance(RuntimeEnvironment.getApplication(), "LT", arrayListOf(receipt), true))
        SignIn.until { finish.findViewById<TextView>(R.id.cardSum)?.text?.isNotEmpty() == true }
        return finish as FinishActivityV1
    }

    /** Waits for the payout [form] that [finish] opened with [intent] to close with OK, hands that back, and waits for the success screen. */
    fun backToSuccess(finish: FinishActivityV1, form: Activity, intent: Intent) {
        SignIn.until { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        shadowOf(finish).receiveResult(intent, Activity.RESULT_OK, null)
        SignIn.until { finish.supportFragmentManager.findFragmentById(android.R.id.content) is SuccessFragment }
    }

    /** Picks [value] in the list of the dialog shown last. */
    fun pick(value: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = (dialog as? AlertDialog)?.listView ?: (dialog as android.app.AlertDialog).listView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == value }
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
    }

    /** Saves [profile] keys (JSON) of the signed-in client, as the profile screen does. */
    fun saveProfile(profile: String) {
        call("PUT", "/api/clients", profile, UserInfo.getToken(RuntimeEnvironment.getApplication())!!)
    }

    private fun call(method: String, path: String, body: String?, token: String): String {
        val request = Request.Builder().url(Backend.server.url() + path).header("Authorization", "Bearer $token")
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }
}
