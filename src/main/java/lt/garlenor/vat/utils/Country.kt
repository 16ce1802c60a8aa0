/*
 * Converts between country names and ISO codes using the default locale's display names,
 * rebuilding the lookup map on every call.
 */
package lt.garlenor.vat.utils

import java.util.Locale

object Country {
    /**
     * The name must match a display name exactly, e.g. "Lithuania" gives "LT" under an English
     * locale; anything else returns null.
     */
    fun getCountryISOCode(countryName: String): String? {
        val isoCodes = mutableMapOf<String, String>()
        val locales = Locale.getISOCountries()
        for (countryCode in locales) {
            val locale = Locale("", countryCode)
            isoCodes[locale.displayCountry] = countryCode
        }
        return isoCodes[countryName]
    }

    fun getCountryName(countryCode: String): String? {
        val isoCountries = mutableMapOf<String, String>()
        val locales = Locale.getISOCountries()
        for (countryCodeIso in locales) {
            val locale = Locale("", countryCodeIso)
            isoCountries[countryCodeIso] = locale.displayCountry
        }
        return isoCountries[countryCode]
    }
}
