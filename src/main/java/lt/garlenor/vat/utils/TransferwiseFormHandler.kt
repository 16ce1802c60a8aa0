/*
 * Turns a server-described transfer form into Android input views and reads them back as key and
 * value pairs. build walks each field's groups and, by group type, inflates a text input, a
 * selector with a dropdown icon, or a date selector, and wraps each in a FormElement with a
 * FormValidator. Selector and date choices call refreshFormCallback when the group asks for
 * refreshed requirements. Callers then use isValid to check every element, getKeyValues to read
 * the pairs, and updateForm to write them into a copy of the form.
 */
package lt.garlenor.vat.utils

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import java.util.Calendar
import lt.garlenor.vat.R
import lt.garlenor.vat.extension.px
import lt.garlenor.vat.extension.setVisible
import lt.garlenor.vat.model.`object`.transferwise.FormElement
import lt.garlenor.vat.model.`object`.transferwise.FormValidator
import lt.garlenor.vat.network.response.GroupType
import lt.garlenor.vat.network.response.TransferwiseForm
import lt.garlenor.vat.network.response.TransferwiseGroup

class TransferwiseFormHandler(
        private val context: Context,
        private val refreshFormCallback: () -> Unit
) {

    fun build(form: TransferwiseForm): List<FormElement> {
        try {
            val list = mutableListOf<FormElement>()
            form.fields.forEach {
                it.group.forEach {
                    // A group with a null type or an unhandled type makes the whole build return
                    // an empty list, dropping elements already built rather than skipping that one
                    // group.
                    when (it.type ?: return emptyList()) {
                        GroupType.Date -> list.add(buildDatePicker(it))
                        GroupType.Select,
                        GroupType.Radio -> list.add(buildSelect(it))
                        GroupType.Text -> list.add(buildInput(it))
                        else -> return emptyList()
                    }
                }
            }
            return list
        } catch (e: Exception) {
            // Any exception while building is logged, and the method then falls through to return
            // an empty list.
            Lg.exception(e)
        }
        return emptyList()
    }

    private fun getInputView(): EditText {
        // With a null root the layout's own params are not applied, so LayoutParams with a top
        // margin of 12.px(context) are set explicitly below.
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.input, null) as EditText
        inflatedView.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_SENTENCES
        inflatedView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, 12.px(context), 0, 0)
        }
        return inflatedView
    }

    private fun getSelectorView(withDropdown: Boolean): View {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.input_selector, null)
        inflatedView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, 12.px(context), 0, 0)
        }
        val dropdownView = inflatedView.findViewById<ImageView>(R.id.dropdown)
        // The dropdown icon is shown for select and radio groups and hidden for date groups.
        dropdownView.setVisible(withDropdown)
        return inflatedView
    }

    private fun buildSelect(group: TransferwiseGroup): FormElement.Select {
        val selectorView = getSelectorView(true)
        val editText = selectorView.findViewById<EditText>(R.id.input)
        editText.hint = group.name
        val values = group.valuesAllowed
        // The current value is matched to an allowed option by key, so the tag holds the key while
        // the text shows the option's name; with no match the field stays empty.
        values?.firstOrNull { it.key == group.value }?.let {
            editText.tag = it.key
            editText.setText(it.name)
        }
        // Picking an option updates both tag and text and clears any earlier validation error.
        selectorView.findViewById<View>(R.id.overlay).setOnClickListener {
            BankValuesChoiceDialog.show(context, group.name, group.valuesAllowed ?: emptyList()) {
                editText.tag = it.key
                editText.setText(it.name)
                editText.error = null
                if (group.refreshRequirementsOnChange) {
                    refreshFormCallback()
                }
            }
        }
        return FormElement.Select(group.key, selectorView, editText, FormValidator(group.required, null, null, null, true))
    }

    private fun buildInput(group: TransferwiseGroup): FormElement.Input {
        val inflatedView = getInputView()
        inflatedView.hint = group.name
        group.value?.let { inflatedView.setText(it) }
        // maxLength both stops typing past the limit through LengthFilter and is passed to the
        // validator.
        group.maxLength?.let { inflatedView.filters = arrayOf(InputFilter.LengthFilter(it)) }
        return FormElement.Input(group.key, inflatedView, FormValidator(group.required, group.validationRegexp, group.minLength, group.maxLength))
    }

    private fun buildDatePicker(group: TransferwiseGroup): FormElement.DatePicker {
        val selectorView = getSelectorView(false)
        val editText = selectorView.findViewById<EditText>(R.id.input)
        editText.hint = group.name
        group.value?.let { editText.setText(it) }
        val dateList = try {
            // The value is split on dashes into year, month and day; a value with other than three
            // parts falls back to today, and a non-numeric part throws NumberFormatException,
            // which also falls back to today.
            val list = group.value?.split("-")?.map { it.toInt() }
            if (list?.size == 3) list else getDateList()
        } catch (e: Exception) {
            Lg.exception(e)
            getDateList()
        }
        selectorView.findViewById<View>(R.id.overlay).setOnClickListener {
            val calendarDialog = DatePickerDialog(context, { _, year, month, day ->

                // The picker reports a zero-based month
                val displayMonth = if (month + 1 < 10) "0${month + 1}" else "${month + 1}"
                // Month and day are zero-padded to two digits, so month index 2 becomes "03" and
                // day 7 becomes "07".
                val displayDay = if (day < 10) "0$day" else "$day"

                val formattedDate = "$year-$displayMonth-$displayDay"

                editText.setText(formattedDate)
                editText.error = null
                if (group.refreshRequirementsOnChange) {
                    refreshFormCallback()
                }
            }, dateList[0], dateList[1] - 1, dateList[2])
            calendarDialog.show()
        }
        return FormElement.DatePicker(group.key, selectorView, editText, FormValidator(group.required))
    }

    private fun getDateList(): List<Int> {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // One is added so the default matches the one-based months parsed from stored values.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return listOf(currentYear, month, day)
    }

    fun isValid(formElements: List<FormElement>?): Boolean {
        // A null list counts as invalid.
        if (formElements == null) return false
        // Every element is validated, so each one can show its own error
        var valid = true
        formElements.forEach {
            if (!it.validate()) {
                valid = false
            }
        }
        return valid
    }

    fun getKeyValues(formElements: List<FormElement>?): List<Pair<String, String?>>? {
        // Returns null when given null, keeping list order and the element keys.
        return formElements?.map {
            it.key to it.value
        }
    }

    fun updateForm(keyValues: List<Pair<String, String?>>, transferwiseForm: TransferwiseForm): TransferwiseForm {
        val updatedForm = transferwiseForm.copy()
        // Pairs are applied to the copy one at a time, in list order.
        keyValues.forEach {
            updatedForm.updateKey(it)
        }
        return updatedForm
    }

}
