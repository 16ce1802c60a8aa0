/*
 * Builds two kinds of notification, one for a shop offer and one for background data updates, and
 * posts either one with a time-based id. Each builder first creates its channel on Android O and
 * above, so no notification is built for a channel that doesn't exist yet. Channel ids double as
 * their visible names.
 */
package lt.garlenor.vat.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Date
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.SplashScreenActivity
import lt.garlenor.vat.model.`object`.ShopOffer

object NotificationManager {
    val OFFERS_CHANNEL = "Shop offers channel"
    val DATA_CHANNEL = "Data channel"

    val OFFER_NOTIFICATION_ID = 35354

    private fun createOffersChannel(context: Context) {
        val name = OFFERS_CHANNEL
        val descriptionText = "Offers from nearby shops."
        val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT

        // Recreating an existing channel id only updates its name and description, so this can run
        // before every offer notification.
        val mChannel = NotificationChannel(OFFERS_CHANNEL, name, importance)
        mChannel.enableLights(true)
        mChannel.lightColor = Color.GREEN

        mChannel.description = descriptionText

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun createDataChannel(context: Context) {
        val name = DATA_CHANNEL
        val descriptionText = "Notifications about application actions."
        val importance = android.app.NotificationManager.IMPORTANCE_LOW

        val mChannel = NotificationChannel(DATA_CHANNEL, name, importance)
        mChannel.enableLights(true)
        mChannel.lightColor = Color.YELLOW

        mChannel.description = descriptionText
        // Low importance together with a null sound keeps data-update notifications silent.
        mChannel.setSound(null, null)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.createNotificationChannel(mChannel)

        // Any channel with the id "Data update channel" is removed, leaving DATA_CHANNEL as the
        // one used for data updates.
        notificationManager.getNotificationChannel("Data update channel")?.let {
            notificationManager.deleteNotificationChannel("Data update channel")
        }
    }

    fun getOfferNotification(context: Context, offer: ShopOffer): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager.createOffersChannel(context)
        }

        // A shopId of 0 opens the plain splash screen. Any other id goes through
        // SplashScreenActivity.openShop to reach that shop.
        val intent = if (offer.shopId == 0) {
            Intent(context, SplashScreenActivity::class.java)
        } else {
            SplashScreenActivity.openShop(context, offer.shopId)
        }

        // CLEAR_TASK together with NEW_TASK drops the app's existing task, so a tap starts the app
        // fresh from the splash screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The fixed request code makes all offer notifications share one PendingIntent.
        // FLAG_UPDATE_CURRENT then replaces its extras with those of the offer built last.
        val pendingIntent = PendingIntent.getActivity(context, OFFER_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Sound, vibration and lights apply below Android O; from O on, the channel's settings
        // take their place. Vibration alternates 1000 ms waits and 1000 ms buzzes. Lights stay on
        // for 2000 ms and off for 1000 ms.
        return NotificationCompat.Builder(context, NotificationManager.OFFERS_CHANNEL)
                .setContentTitle(offer.shopName)
                .setContentText(offer.content)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L))
                .setLights(Color.YELLOW, 2000, 1000)
                .build()
    }

    fun getDataNotification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager.createDataChannel(context)
        }

        return NotificationCompat.Builder(context, NotificationManager.DATA_CHANNEL)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.updating_data))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setAutoCancel(true)
                .build()
    }

    fun showNotification(context: Context, notification: Notification) {
        // The id is epoch seconds modulo Int.MAX_VALUE. For example, 5,000,000,000,500 ms gives
        // 5,000,000,000 s, which becomes 705,032,706. Two notifications posted in the same second
        // share an id, and the second replaces the first.
        val notificationId = (Date().time / 1000L % Integer.MAX_VALUE).toInt()
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
