/*
 * Event that carries the error text of a failed profile update.
 */
package lt.garlenor.vat.event

data class ProfileUpdateErrorEvent(val error: String)
