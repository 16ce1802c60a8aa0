/*
 * Stores the currency list as a JSON string in default shared preferences and reads it back with
 * Gson for lookups. Every read parses the whole stored string again.
 */
package lt.garlenor.vat.api

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lt.garlenor.vat.model.`object`.Currency
import lt.garlenor.vat.utils.Lg

object CurrenciesRepository {
    private const val CURRENCIES = "currencies"

    /**
     * Linear search that returns the first currency with this code, or null when none matches.
     */
    fun getByCode(context: Context, code: String): Currency? =
        getCurrencies(context).find { it.code == code }

    fun hasCurrencies(context: Context) = getCurrencies(context).isNotEmpty()

    fun setCurrencies(context: Context, currencies: List<Currency>): Boolean {
        return try {
            // A serialization failure is logged and returns false. apply writes asynchronously, so
            // true means the write was queued.
            val currenciesStr = Gson().toJson(currencies)
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(CURRENCIES, currenciesStr).apply()
            true
        } catch (e: Exception) {
            Lg.exception(e)
            false
        }
    }

    fun getCurrencies(context: Context): List<Currency> {
        return try {
            val currencies =
                PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENCIES, "")
            // Malformed stored JSON throws here; the error is logged and an empty list is returned
            // instead.
            Gson().fromJson(
                currencies,
                object : TypeToken<List<Currency>>() {}.type
            )
        } catch (e: Exception) {
            Lg.exception(e)
            listOf<Currency>()
        }
    }
}
