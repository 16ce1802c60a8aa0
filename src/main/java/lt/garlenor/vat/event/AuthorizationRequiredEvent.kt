package lt.garlenor.vat.event

import lt.garlenor.vat.activity.SignInActivity

/**
 * Posted when the session is no longer valid and the user has to sign in again. The optional
 * message is the server's reason; signInActivity is the screen to open.
 */
class AuthorizationRequiredEvent @JvmOverloads constructor(val message: String? = null) {
    val signInActivity: Class<SignInActivity> = SignInActivity::class.java
}
