/*
 * Event that carries a single plain message string to its receivers.
 */
package lt.garlenor.vat.event

data class MessageEvent(val message: String)
