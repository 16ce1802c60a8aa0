/*
 * Checks text in TextView fields and, when a check fails, sets the view's error to the given
 * message. Each TextView method returns the result, so callers can run several checks and leave an
 * error on every failing field. Text is trimmed at both ends before each check. The String email
 * check and the isEmpty overload without a message never touch a view.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.widget.TextView
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

object FieldValidator {
    private val TAG = FieldValidator::class.java.simpleName

    fun isValidEmail(input: TextView, errorMessage: String) =
            with(input) {
                // An empty field passes, so the email is optional here: "  " returns true and sets
                // no error, while "abc" fails the pattern and sets the error.
                val isValid = TextUtils.isEmpty(text.toString().trim { it <= ' ' }) || Patterns.EMAIL_ADDRESS.matcher(text.toString().trim { it <= ' ' }).matches()
                if (!isValid) error = errorMessage
                isValid
            }

    /**
     * Unlike the TextView overload, this one rejects an empty string and does no trimming.
     */
    fun isValidEmail(email: String) = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isEmpty(input: TextView) = TextUtils.isEmpty(input.text.toString().trim { it <= ' ' })

    fun isEmpty(input: TextView, errorMessage: String) =
            with(input) {
                val isEmpty = TextUtils.isEmpty(text.toString().trim { it <= ' ' })
                if (isEmpty) error = errorMessage
                isEmpty
            }

    fun isEmpty(input: TextView, errorMessage: Int) =
            with(input) {
                val isEmpty = TextUtils.isEmpty(text.toString().trim())
                // The message is a string resource id, resolved through the view's own context.
                if (isEmpty) error = context.getString(errorMessage)
                isEmpty
            }

    fun hasRequiredLength(input: TextView, length: Int, errorMessage: String) =
            with(input) {
                // Needs at least length characters after trimming; with length 3, " ab " has 2
                // characters and fails.
                val isValid = text.toString().trim { it <= ' ' }.length >= length
                if (!isValid) error = errorMessage
                isValid
            }

    fun hasLength(input: TextView, length: Int, errorMessage: String) =
            with(input) {
                val isValid = text.toString().trim { it <= ' ' }.length == length
                if (!isValid) error = errorMessage
                isValid
            }


    fun isPhoneValid(context: Context, input: TextView, countryCode: String, errorMessage: String): Boolean {
        val phoneBuilderInstance = PhoneNumberUtil.createInstance(context)
        var isValid = false
        try {
            // The number is parsed with no default region, so it parses only when written in
            // international form with a leading plus. A parse failure is logged and counts as
            // invalid.
            val numberProto = phoneBuilderInstance.parse(input.text.toString().trim(), null)
            isValid = phoneBuilderInstance.isValidNumber(numberProto)
        } catch (th: NumberParseException) {
            Log.e(TAG, th.message, th)
        }

        if (!isValid) input.error = errorMessage
        return isValid
    }

    fun isSwiftValid(input: TextView, errorMessage: String) =
            with(input) {
                val swift = text.toString().trim { it <= ' ' }
                // Only the length is checked: any text of 8 or 11 characters after trimming
                // passes.
                val isValid = swift.length == 8 || swift.length == 11
                if (!isValid) error = errorMessage
                isValid
            }

}
