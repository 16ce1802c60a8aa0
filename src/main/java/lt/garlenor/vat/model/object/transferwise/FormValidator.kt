/*
 * Checks an EditText against required, selector, length and pattern rules. On the first rule that
 * fails, it sets the field's error from a string resource and returns false; otherwise it returns
 * true.
 */
package lt.garlenor.vat.model.`object`.transferwise

import android.widget.EditText

import lt.garlenor.vat.R
import lt.garlenor.vat.extension.getString

class FormValidator(
        private val isRequired: Boolean,
        private val regex: String? = null,
        private val minLength: Int? = null,
        private val maxLength: Int? = null,
        private val isSelector: Boolean = false
) {

    fun validate(input: EditText): Boolean {
        val value = input.getString()

        // Branches are tried in order, so only one error is shown. For example, an empty required
        // field with minLength 3 gets the empty-field error, not the length error.
        when {
            isRequired && value.isEmpty() -> {
                input.error = input.context.getString(R.string.empty_field_error)
                return false
            }
            // A required selector also needs a tag, even when its text is not empty.
            isRequired && isSelector && input.tag == null -> {
                input.error = input.context.getString(R.string.value_not_selected)
                return false
            }
            // This also applies to optional fields, so empty text fails when minLength is 3,
            // because 0 < 3.
            minLength != null && value.length < minLength -> {
                input.error = input.context.getString(R.string.minimal_input_length, minLength)
                return false
            }
            maxLength != null && value.length > maxLength -> {
                input.error = input.context.getString(R.string.maximal_input_length, maxLength)
                return false
            }
            // The whole value must match, and the pattern is compiled on each call.
            regex != null && !regex.toRegex().matches(value) -> {
                input.error = input.context.getString(R.string.invalid_input_data)
                return false
            }
            else -> return true
        }
    }

}
