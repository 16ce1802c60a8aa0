/*
 * Receives Firebase messaging token refreshes and, after the default handling, only logs them.
 */
package lt.garlenor.vat.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService

class FCMService : FirebaseMessagingService() {

    private val TAG = FCMService::class.java.simpleName

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token.")
    }
}
