/*
 * Keeps the API auth token and the signed-in user in one private preferences store, read and
 * written through the Prefs index helpers. The user is saved as JSON from toJson and rebuilt with
 * User.fromJson. The sign-in and shop checks are derived from these two reads.
 */
package lt.garlenor.vat

import android.content.Context
import android.content.SharedPreferences

import lt.garlenor.vat.extension.Prefs
import lt.garlenor.vat.extension.Prefs.get
import lt.garlenor.vat.extension.Prefs.set
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.utils.Lg

object UserInfo {

    private const val TOKEN = "ApiAuthToken"
    private const val USER_STORE = "ApiAuthTokenStore"
    private const val USER = "user"

    @JvmStatic
    fun getToken(context: Context): String? {
        val pref = this.getPref(context)
        val token: String? = Prefs[pref, TOKEN, ""]
        // An empty stored token counts as no token
        if (token.isNullOrEmpty()) return null
        return token
    }

    private fun getPref(context: Context): SharedPreferences {
        return Prefs.custom(context, USER_STORE)
    }

    @JvmStatic
    fun setToken(context: Context, token: String) {
        Prefs[getPref(context), TOKEN] = token
    }

    @JvmStatic
    fun setUser(context: Context, user: User) {
        Prefs[getPref(context), USER] = user.toJson()
    }

    @JvmStatic
    fun getUser(context: Context): User? {
        try {
            val pref = this.getPref(context)
            val json: String? = Prefs[pref, USER, ""]
            // Any exception here, whether from a null value or from parsing, is logged and turned
            // into null.
            return User.fromJson(json!!)
        } catch (e: Exception) {
            Lg.exception(e)
            return null
        }

    }

    @JvmStatic
    fun isUserSignedIn(context: Context): Boolean {
        // This checks for blank rather than empty, so a whitespace-only token is returned by
        // getToken but still counts as signed out.
        return !getToken(context).isNullOrBlank()
    }

    @JvmStatic
    fun isShop(context: Context): Boolean {
       return getUser(context)?.isShop ?: false
    }

    @JvmStatic
    fun clear(context: Context) {
        // Wipes both token and user at once; commit writes synchronously and its result is
        // ignored.
        getPref(context).edit().clear().commit()
    }
}
