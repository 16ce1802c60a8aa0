/*
 * Outcomes of submitting bank details: success, or an error with a message.
 */
package lt.garlenor.vat.vm

sealed class BankAction {
    object SubmitSuccess : BankAction()
    data class SubmitError(val message: String) : BankAction()
}
