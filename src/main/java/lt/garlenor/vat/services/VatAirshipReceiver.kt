/*
 * Handles taps on Airship push notifications by mapping the message's type extra to a PushType and
 * routing to a handler that opens the receipt or notification screen. Each handler returns whether
 * it launched an activity, and that becomes the result of onNotificationOpened.
 */
package lt.garlenor.vat.services

import android.content.Context
import android.content.Intent
import android.util.Log
import com.urbanairship.AirshipReceiver
import lt.garlenor.vat.activity.NotificationActivity
import lt.garlenor.vat.activity.ReceiptActivity

class VatAirshipReceiver : AirshipReceiver() {

    /**
     * type is the string expected in the push's type extra; UNKNOWN's empty string also matches a
     * missing extra, which defaults to empty.
     */
    enum class PushType(val type: String) {
        RECEIPT("receipt"),
        MESSAGE("message"),
        UNKNOWN("")
    }

    val TAG: String = VatAirshipReceiver::class.java.simpleName

    override fun onNotificationOpened(context: Context, notificationInfo: AirshipReceiver.NotificationInfo): Boolean {
        val extra = notificationInfo.message.getExtra("type", "")
        val pushType = getPushType(extra)

        return when (pushType) {
            PushType.RECEIPT -> handleReceipt(context, notificationInfo)
            PushType.MESSAGE -> handleMessage(context, notificationInfo)
            PushType.UNKNOWN -> handleUnknown()
        }
    }

    private fun handleReceipt(context: Context, notificationInfo: AirshipReceiver.NotificationInfo): Boolean {
        // A null or empty receipt number returns false, and no screen opens.
        val receiptNumber = notificationInfo.message.getExtra("receipt_number", "") ?: ""

        if (receiptNumber.isEmpty())
            return false

        val intent = Intent(context, ReceiptActivity::class.java)
        intent.putExtra("receipt_number", receiptNumber)
        // NEW_TASK is needed to start an activity from a non-activity context; with CLEAR_TASK the
        // existing task is cleared so the receipt screen becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        return true
    }

    private fun handleMessage(context: Context, notificationInfo: AirshipReceiver.NotificationInfo): Boolean {
        val extra = notificationInfo.message.getExtra("text", "")
        val alert = notificationInfo.message.alert

        // The text extra takes priority and the alert body is the fallback; with neither, false is
        // returned.
        if (!extra.isNullOrEmpty()) {
            val intent = NotificationActivity.newInstance(context, extra)
            context.startActivity(intent)

        } else if (!alert.isNullOrEmpty()) {
            val intent = NotificationActivity.newInstance(context, alert)
            context.startActivity(intent)

        } else {
            return false
        }

        return true
    }

    private fun handleUnknown(): Boolean {
        Log.e(TAG, "Unknown push type.")
        return false
    }

    /**
     * A linear scan over the values; an unmatched string such as "promo" falls through to UNKNOWN.
     */
    private fun getPushType(type: String): PushType {
        for (pushType in PushType.values()) {
            if (pushType.type == type) {
                return pushType
            }
        }

        return PushType.UNKNOWN
    }
}
