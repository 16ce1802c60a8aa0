/*
 * Extracts a partnerId query parameter from a Firebase dynamic link and stores it as the sign-up
 * id. handleDynamicLink returns true only when an id was stored. It returns false once
 * Preferences.isSignUpIdShowed is true, for null link data, or for an authority other than that of
 * BuildConfig.API_URL. It also returns false for a missing parameter, or when an exception is
 * caught and recorded through Lg.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import lt.garlenor.vat.BuildConfig
import lt.garlenor.vat.Preferences

object PartnerId {

    private val TAG: String = PartnerId::class.java.simpleName

    fun handleDynamicLink(context: Context, pendingDynamicLinkData: PendingDynamicLinkData?): Boolean {
        try {
            if (Preferences.isSignUpIdShowed(context)) {
                Log.w(TAG, "Partner ID is already submitted.")
                return false
            }

            if (pendingDynamicLinkData != null) {
                val link = pendingDynamicLinkData.link
                val authority = link?.authority

                if (authority == null) {
                    Log.w(TAG, "Link authority is null.")
                    return false
                }

                val appAuthority = Uri.parse(BuildConfig.API_URL).authority
                if (authority != appAuthority) {
                    Log.w(TAG, "Dynamic link authority ($authority) doesn't match app authority ($appAuthority).")
                    return false
                }

                // link is non-null here because authority, read through link?., was non-null.
                val partnerId = link!!.getQueryParameter("partnerId")
                if (partnerId == null) {
                    Log.w(TAG, "Partner ID not found.")
                    return false
                }

                Log.d(TAG, "Partner ID - $partnerId")
                Preferences.setSignUpId(context, partnerId)

                return true
            }
        } catch (e: Exception) {
            Lg.exception(e)
        }

        return false
    }
}
