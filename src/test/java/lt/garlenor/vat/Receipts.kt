package lt.garlenor.vat

import com.google.gson.Gson
import lt.garlenor.vat.model.`object`.Receipt
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/** A receipt of the signed-in client ([token]) as the back end gives it; a blank form is assigned to the client first. */
object Receipts {
    fun get(token: String, number: String, assign: Boolean = false): Receipt {
        val url = Backend.server.url() + "/api/receipts/" + if (assign) "assign-blank" else number
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token")
        if (assign) request.post(RequestBody.create(MediaType.parse("application/json"), """{"receipt_number":"$number"}"""))
        val json = JSONObject(OkHttpClient().newCall(request.build()).execute().body()!!.string())
        return Gson().fromJson(json.getJSONObject("data").getJSONObject("receipt").toString(), Receipt::class.java)
    }
}
