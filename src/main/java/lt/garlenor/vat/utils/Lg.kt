/*
 * Sends debug messages as log lines and caught exceptions as non-fatal reports to Firebase
 * Crashlytics.
 */
package lt.garlenor.vat.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Lg {
    fun d(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun exception(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
