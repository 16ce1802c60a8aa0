/*
 * Gives short access to SharedPreferences. It opens either the default store or a named private
 * store. Values are read and written with index-operator syntax, and the store call used is picked
 * by the value's runtime type on write and by the reified type on read.
 */
package lt.garlenor.vat.extension

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

public object Prefs {

    public fun default(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    public fun custom(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Runs the caller's changes on one editor and then commits them with apply, which writes
     * asynchronously.
     */
    private inline fun SharedPreferences.edit(
        operation: (SharedPreferences.Editor) -> Unit
    ) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * The nullable String branch comes first, so a null value of any type is saved through
     * putString.
     */
    public operator fun <T: Any?> set(prefs: SharedPreferences, key: String, value: T) = when (value) {
        is String? -> prefs.edit{ it.putString(key, value) }
        is Int -> prefs.edit{ it.putInt(key, value) }
        is Boolean -> prefs.edit{ it.putBoolean(key, value) }
        is Float -> prefs.edit{ it.putFloat(key, value) }
        is Long -> prefs.edit{ it.putLong(key, value) }
        else -> TODO()
    }

    /**
     * Reified T makes T::class known at the call site. A missing key falls back to the given
     * default, or else to -1 for numbers, false for Boolean and null for String. For example,
     * get<Int>(prefs, "k") on an empty store gives -1.
     */
    public inline operator fun <reified T: Any> get(prefs: SharedPreferences, key: String, default: T? = null) : T? =
        when (T::class) {
            String::class -> prefs.getString(key, default as? String)
            Int::class -> prefs.getInt(key, default as? Int ?: - 1)
            Boolean::class -> prefs.getBoolean(key, default as? Boolean ?: false)
            Float::class -> prefs.getFloat(key, default as? Float ?: - 1f)
            Long::class -> prefs.getLong(key, default as? Long ?: - 1)
            else -> TODO()
        } as T?
}
