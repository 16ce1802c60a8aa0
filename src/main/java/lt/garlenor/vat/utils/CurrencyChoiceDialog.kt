/*
 * Shows a list dialog titled with the currency string, labels each Currency by toString, and
 * passes the tapped item to callback; dismissing without a choice calls nothing.
 */
package lt.garlenor.vat.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import lt.garlenor.vat.R
import lt.garlenor.vat.model.`object`.Currency

object CurrencyChoiceDialog {
    fun show(context: Context, list: List<Currency>, callback: (Currency) -> Unit) {
        val items: Array<String> = list.map { it.toString() }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.currency))
            .setItems(items) { _, i -> callback.invoke(list[i]) }
            .show()
    }
}
