/*
 * Event that carries the error text of a failed payout.
 */
package lt.garlenor.vat.event

data class PayoutErrorEvent(val error: String)
