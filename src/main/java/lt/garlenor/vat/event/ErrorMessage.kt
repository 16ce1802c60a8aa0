/*
 * Error event holding a string resource id, turned into text once a Context is supplied.
 */
package lt.garlenor.vat.event

import android.content.Context

data class ErrorMessage(private val messageRes: Int) {

    fun getMessage(context: Context): String {
        return context.getString(messageRes)
    }

}
