package lt.garlenor.vat.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that only reports the new text, once it has changed.
 */
abstract class SimpleTextWatcher : TextWatcher {

    abstract fun onChange(text: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChange(s?.toString() ?: "")
    }
}
