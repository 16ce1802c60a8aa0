/*
 * Wraps Android form views so callers can read each field's value by key and validate it
 * uniformly. Input reads the text of its own EditText. Select reads the string stored in the tag
 * of a separate EditText. DatePicker reads the text of a separate EditText, and its `view` is only
 * exposed. Validation always goes to a FormValidator applied to the EditText that holds the value.
 */
package lt.garlenor.vat.model.`object`.transferwise

import android.view.View
import android.widget.EditText

import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.utils.Lg

sealed class FormElement {

    abstract val key: String
    abstract val view: View
    abstract val value: String?
    abstract fun validate(): Boolean

    data class Input(
            override val key: String,
            override val view: EditText,
            private val validator: FormValidator
    ) : FormElement() {

        override val value: String?
            get() {
                val value = view.getString()
                // Empty text becomes null, so a blank field reports no value rather than "".
                return if (value.isNotEmpty()) value else null
            }

        override fun validate(): Boolean {
            return validator.validate(view)
        }

    }

    data class Select(
            override val key: String,
            override val view: View,
            private val input: EditText,
            private val validator: FormValidator
    ) : FormElement() {

        override val value: String?
            get() {
                return try {
                    // The selected value lives in the tag, not the text; the safe cast gives null
                    // when the tag is absent or not a String.
                    input.tag as? String
                } catch (e: Exception) {
                    Lg.exception(e)
                    null
                }
            }

        override fun validate(): Boolean {
            // Validates the inner EditText, so any error message is shown there and not on `view`.
            return validator.validate(input)
        }
    }

    data class DatePicker(
            override val key: String,
            override val view: View,
            private val input: EditText,
            private val validator: FormValidator
    ) : FormElement() {

        override val value: String?
            get() {
                val value = input.getString()
                return if (value.isNotEmpty()) value else null
            }

        override fun validate(): Boolean {
            return validator.validate(input)
        }
    }

}
