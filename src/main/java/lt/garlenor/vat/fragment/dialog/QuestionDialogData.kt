/*
 * Settings for a question dialog; Serializable so QuestionDialogFragment can store the whole
 * object in its arguments Bundle.
 */
package lt.garlenor.vat.fragment.dialog

import java.io.Serializable

data class QuestionDialogData(
        val text: String,
        val positiveButton: String,
        val negativeButton: String,
        val isCancelable: Boolean = true
) : Serializable
