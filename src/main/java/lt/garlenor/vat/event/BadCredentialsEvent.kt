package lt.garlenor.vat.event

/**
 * Event carrying the server's message for a rejected phone and password.
 */
data class BadCredentialsEvent(val message: String?)
