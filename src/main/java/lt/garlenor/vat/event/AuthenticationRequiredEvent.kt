package lt.garlenor.vat.event

import lt.garlenor.vat.model.`object`.User

/**
 * Posted when a scanned form belongs to a client with a full account: the user must still sign
 * in with a password. Carries that client and the login type that was tried.
 */
class AuthenticationRequiredEvent {
    var lastAuthType: String? = null
    var user: User? = null
}
