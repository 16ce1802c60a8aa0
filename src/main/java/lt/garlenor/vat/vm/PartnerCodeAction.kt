/*
 * Three outcomes of a partner code action; Error carries a message.
 */
package lt.garlenor.vat.vm

sealed class PartnerCodeAction {
	object Success : PartnerCodeAction()
	object Skip : PartnerCodeAction()
	data class Error(val message: String) : PartnerCodeAction()
}
