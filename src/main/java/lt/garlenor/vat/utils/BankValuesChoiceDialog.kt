/*
 * Shows a titled list dialog of the values' names and passes the picked ValuesAllowed to callback;
 * labels keep list order, so index i maps back to list[i].
 */
package lt.garlenor.vat.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import lt.garlenor.vat.network.response.ValuesAllowed

object BankValuesChoiceDialog {
    fun show(context: Context, title: String, list: List<ValuesAllowed>, callback: (ValuesAllowed) -> Unit) {
        val items: Array<String> = list.map { it.name }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items) { _, i -> callback.invoke(list[i]) }
            .show()
    }
}
