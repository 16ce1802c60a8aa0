/*
 * Calls the receipt API asynchronously through OkHttp and reports results by posting events on the
 * default EventBus rather than returning values. loadReceipt fetches one receipt. The payout
 * methods share a private helper that posts a list of receipt numbers to a status endpoint and
 * runs a success callback chosen per endpoint. sendReceiptsToEmailPdf asks the server to email a
 * PDF. Each request first fetches a client with the token read at construction, and every response
 * handler treats a 401 by closing the response and posting TokenExpiredEvent.
 */
package lt.garlenor.vat.api

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

import lt.garlenor.vat.Config
import lt.garlenor.vat.R
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.event.CashPayoutSuccessEvent
import lt.garlenor.vat.event.BankPayoutSuccessEvent
import lt.garlenor.vat.event.CreditCardPayoutSuccessEvent
import lt.garlenor.vat.event.PayoutErrorEvent
import lt.garlenor.vat.event.PayoutLaterEvent
import lt.garlenor.vat.event.PrepaidSubmitSuccessEvent
import lt.garlenor.vat.event.ReceiptReceivedErrorEvent
import lt.garlenor.vat.event.ReceiptReceivedEvent
import lt.garlenor.vat.event.ReceiptsToPdfEvent
import lt.garlenor.vat.event.TokenExpiredEvent
import lt.garlenor.vat.event.WeChatPayoutSuccessEvent
import lt.garlenor.vat.model.request.ReceiptListRequest
import lt.garlenor.vat.model.request.ReceiptsPdfToEmail
import lt.garlenor.vat.model.response.GetReceiptResponse
import lt.garlenor.vat.model.response.MarkReceiptResponse
import lt.garlenor.vat.utils.Lg

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

class ReceiptRepository(context: Context) {
    private val TAG = ReceiptRepository::class.java.simpleName
    /**
     * Read once when the repository is built, so every request from this instance sends that same
     * token.
     */
    private val token = Auth.getApiToken(context)
    /**
     * Overwritten by each request method just before use, so it only holds the client of the most
     * recent call.
     */
    private var client: OkHttpClient? = null

    fun loadReceipt(receiptNumber: String, context: Context) {
        client = Client.getClient(token, context)
        // The callbacks run on OkHttp's worker thread, so events are posted from there and not
        // from the caller's thread.
        client!!.newCall(getReceiptRequest(receiptNumber)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                EventBus.getDefault().post(ReceiptReceivedErrorEvent())
            }

            override fun onResponse(call: Call, response: Response) {
                // Checked before the body is touched; the response is closed here because its body
                // is never read on this path.
                if (response.code() == 401) {
                    response.close()
                    EventBus.getDefault().post(TokenExpiredEvent())
                    return
                }

                val gson = Gson()
                response.body()?.let {
                    try {
                        val result = gson.fromJson(
                                it.string(),
                                GetReceiptResponse::class.java)
                        // The safe call covers Gson returning null for an empty body; any status
                        // other than "success" falls through to the error below.
                        if (result?.status == "success") {
                            EventBus.getDefault().post(ReceiptReceivedEvent(result.receipt))
                            return
                        }
                    } catch (e: JsonSyntaxException) {
                        Lg.exception(e)
                    }
                }

                // Reached for a null body, malformed JSON or a non-success status alike, so the
                // message is the same fixed text whatever the cause.
                EventBus.getDefault().post(ReceiptReceivedErrorEvent().apply {
                    message = "Undefined or incorrect API client token."
                })
            }
        })
    }

    private fun getReceiptRequest(receiptNumber: String): Request {
        // The number is appended as given; for example "123" gives API_HOST followed by
        // /api/receipts/123.
        val url = "${Config.API_HOST}/api/receipts/" + receiptNumber
        return Request.Builder()
                .url(url)
                .get()
                .build()
    }

    /**
     * Shared by all the payout-status endpoints: only the URL and the success callback vary, while
     * failures and 401 handling are the same for each.
     */
    private fun payout(url: String,
                       receiptNumbers: ArrayList<String>,
                       context: Context,
                       successCallback: () -> Unit) {

        // The body is a ReceiptListRequest carrying the numbers, serialized by Gson.
        val json = jsonFromReceiptsNumbers(receiptNumbers)
        val body = RequestBody.create(Client.JSON, json)
        val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

        client = Client.getClient(token, context)
        client!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure never reaches the server, so a localized generic error string
                // is posted instead of a server message.
                EventBus.getDefault().post(PayoutErrorEvent(context.getString(
                        R.string.add_receipt_changestatus_error)
                ))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.code() == 401) {
                    response.close()
                    EventBus.getDefault().post(TokenExpiredEvent())
                    return
                }

                val gson = Gson()
                response.body()?.let {
                    // A body that is not JSON, or an empty one, counts as an error with no message.
                    val result = parseOrNull(gson, it, MarkReceiptResponse::class.java)
                    if (result?.status == "success") {
                        successCallback()
                    } else {
                        // The server's own message is preferred; the resource string is used when
                        // the reply had none or could not be parsed.
                        EventBus.getDefault().post(PayoutErrorEvent(result?.message
                                ?: context.getString(R.string.add_receipt_changestatus_error)))
                    }
                }
            }
        })
    }

    /**
     * Each public payout method differs from the others only in the endpoint path and the event
     * posted on success.
     */
    fun payoutLater(receiptNumbers: ArrayList<String>, context: Context) {
        val url = "${Config.API_HOST}/api/receipts/payout-status/later"
        payout(url, receiptNumbers, context) {
            EventBus.getDefault().post(PayoutLaterEvent())
        }
    }

    fun payoutToBankAccount(receiptNumbers: ArrayList<String>, context: Context) {
        val url = "${Config.API_HOST}/api/receipts/payout-status/bank-account"
        payout(url, receiptNumbers, context) {
            EventBus.getDefault().post(BankPayoutSuccessEvent())
        }
    }

    fun payoutToCreditCard(receiptNumbers: ArrayList<String>, context: Context) {
        val url = "${Config.API_HOST}/api/receipts/payout-status/credit-card"
        payout(url, receiptNumbers, context) {
            EventBus.getDefault().post(CreditCardPayoutSuccessEvent())
        }
    }

    fun payoutToWeChat(receiptNumbers: ArrayList<String>, context: Context) {
        val url = "${Config.API_HOST}/api/receipts/payout-status/wechat"
        payout(url, receiptNumbers, context) {
            EventBus.getDefault().post(WeChatPayoutSuccessEvent())
        }
    }

    fun payoutCash(receiptNumbers: ArrayList<String>, context: Context) {
        val url = "${Config.API_HOST}/api/receipts/payout-status/cash"
        payout(url, receiptNumbers, context) {
            EventBus.getDefault().post(CashPayoutSuccessEvent())
        }
    }

    /**
     * Uses the same status helper as the payouts, so its failures arrive as PayoutErrorEvent too.
     */
    fun submitPrepaid(receiptNumbers: ArrayList<String>, context: Context) {
        val url = "${Config.API_HOST}/api/receipts/payout-status/prepaid"
        payout(url, receiptNumbers, context) {
            EventBus.getDefault().post(PrepaidSubmitSuccessEvent())
        }
    }

    fun sendReceiptsToEmailPdf(receipts: ReceiptsPdfToEmail, context: Context) {
        client = Client.getClient(token, context)
        // The request body comes from the model's own toJson rather than from a Gson instance
        // here.
        val body = RequestBody.create(Client.JSON, receipts.toJson())
        val request = Request.Builder()
                .url("${Config.API_HOST}/api/receipts/pdf-to-email")
                .post(body)
                .build()

        client!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The only handler in this class that logs the network exception before posting
                // its event.
                Log.e(TAG, e.message, e)
                EventBus.getDefault().post(ReceiptsToPdfEvent(false))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.code() == 401) {
                    response.close()
                    EventBus.getDefault().post(TokenExpiredEvent())
                    return
                }

                val gson = Gson()
                response.body()?.let {
                    // A body that is not JSON, or an empty one, counts as a failure with no message.
                    val result = parseOrNull(gson, it, lt.garlenor.vat.model.response.ReceiptsPdfToEmail::class.java)
                    val success = (result?.status == "success")
                    val event = ReceiptsToPdfEvent(success)
                    if (!success) {
                        // Set only on failure, and an empty string when the server sent no
                        // message.
                        event.message = result?.message ?: ""
                    }
                    EventBus.getDefault().post(event)
                }
            }
        })
    }

    /** The reply as [type]; a body that is not JSON is logged and gives null, as an empty one does. */
    private fun <T> parseOrNull(gson: Gson, body: ResponseBody, type: Class<T>): T? = try {
        // string() reads the whole body and closes it, so a body can be parsed only once.
        gson.fromJson(body.string(), type)
    } catch (e: JsonSyntaxException) {
        Lg.exception(e)
        null
    }

    private fun jsonFromReceiptsNumbers(receiptNumbers: ArrayList<String>): String {
        val request = ReceiptListRequest()
        // Converted to an array to fit the request model's receipt_numbers field.
        request.receipt_numbers = receiptNumbers.toTypedArray()

        val gson = Gson()
        return gson.toJson(request)
    }
}
