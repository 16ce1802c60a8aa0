package lt.garlenor.vat.event

/**
 * Result of a password reset: status holds the server status ("success" or "error"), message
 * its text.
 */
class PasswordResetEvent {
    var status: String? = null
    var message: String? = null
}
