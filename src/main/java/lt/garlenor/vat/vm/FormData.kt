/*
 * Bundles a quote id with a Transferwise form and its list of form elements.
 */
package lt.garlenor.vat.vm

import lt.garlenor.vat.model.`object`.transferwise.FormElement
import lt.garlenor.vat.network.response.TransferwiseForm

data class FormData(
    val quoteId: Int,
    val form: TransferwiseForm,
    val formElements: List<FormElement>
)
