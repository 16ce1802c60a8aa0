package lt.garlenor.vat.event

/**
 * Event carrying the error text of a failed sign-in and the login type (Auth's *_AUTH values)
 * that was tried.
 */
data class AuthenticationFailedEvent(val message: String?, val loginType: String)
