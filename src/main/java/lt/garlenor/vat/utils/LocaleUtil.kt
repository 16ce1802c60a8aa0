/*
 * Keeps the user's chosen language code in the default SharedPreferences and turns it into a
 * Context configured for that locale. setLocale reapplies the stored code, while setNewLocale
 * stores a new code first. Both go through updateResources, which also sets the JVM default
 * Locale.
 */
package lt.garlenor.vat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import androidx.preference.PreferenceManager
import java.util.Locale

object LocaleUtil {

    private var SELECTED_LANGUAGE = "LANGUAGE"

    private fun getPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguage(c))
    }

    fun setNewLocale(c: Context, language: String): Context {
        persistLanguage(c, language)
        return updateResources(c, language)
    }

    fun getLanguage(context: Context): String =
            getPreferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().language) ?: "en"

    @SuppressLint("ApplySharedPref")
    private fun persistLanguage(context: Context, language: String) {
        // commit writes synchronously, so the language is saved when this returns. The lint
        // suppression is for choosing commit over apply.
        getPreferences(context).edit().putString(SELECTED_LANGUAGE, language).commit()
    }

    private fun updateResources(context: Context, language: String): Context {
        var context = context
        val locale = Locale(language)
        Locale.setDefault(locale)

        val res = context.resources
        val config = Configuration(res.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
            // On API 17 and above the original context is left unchanged, so callers must use the
            // returned Context.
            context = context.createConfigurationContext(config)
        } else {
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
        }
        return context
    }
}
