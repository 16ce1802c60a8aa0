/*
 * Simulates opening an Airship push by broadcasting the opened-notification action with the push
 * bundle to the app's own receiver. Each test then checks which screen the app starts for that
 * push type and what the screen shows.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import android.os.Bundle
import com.urbanairship.AirshipReceiver
import com.urbanairship.push.PushManager
import lt.garlenor.vat.Backend
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Airship's broadcast for an opened push, delivered to the app's registered receiver. */
    private fun open(vararg extras: Pair<String, String>): Intent {
        // Each pair becomes a string extra in the push bundle, for example type=receipt and
        // receipt_number=100002.
        val push = Bundle().apply { extras.forEach { putString(it.first, it.second) } }
        // The package and category are set to this app, so the broadcast goes to the app's
        // receiver.
        app.sendBroadcast(Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED).addCategory(app.packageName)
            .setPackage(app.packageName).putExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE, push))
        // The intent the receiver starts is the routing result under test.
        return Backend.nextStartedActivity()
    }

    @Test
    fun receiptPushOpensThatReceipt() {
        // A client is signed in only for the receipt push; the message push runs without one.
        UserSteps.signIn()

        val intent = open("type" to "receipt", "receipt_number" to "100002")

        assertEquals(ReceiptActivity::class.java.name, intent.component!!.className)
        val screen = Backend.start(intent)
        // The receipt screen shows its number only after loading, so the test waits for it.
        SignIn.until { UserSteps.texts(screen.window.decorView).any { it.contains("100002") } }
    }

    @Test
    fun messagePushShowsItsText() {
        val intent = open("type" to "message", "text" to "Your refund was paid")

        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)
        assertTrue(UserSteps.texts(Backend.start(intent).window.decorView).contains("Your refund was paid"))
    }
}
