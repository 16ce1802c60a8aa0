/*
 * Event signalling that registration is required, carrying the related receipt number.
 */
package lt.garlenor.vat.event

data class RegistrationRequiredEvent(val receiptNumber: String)
