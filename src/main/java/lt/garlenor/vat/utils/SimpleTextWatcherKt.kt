/*
 * Adds an EditText extension that forwards each text change, as a String, to a lambda.
 */
@file:JvmName("SimpleTextWatcherKt")

package lt.garlenor.vat.utils

import android.widget.EditText

inline fun EditText.setOnTextChangedListener(crossinline listener: (String) -> Unit) {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun onChange(text: String) {
            listener(text)
        }
    })
}
