package lt.garlenor.vat.event

/**
 * Result of a password reset: success holds the server status ("success" or "error"), message
 * its text.
 */
class PasswordResetEvent {
    var success: String? = null
    var message: String? = null
}
