/*
 * Event carrying the User obtained after a successful authentication.
 */
package lt.garlenor.vat.event

import lt.garlenor.vat.model.`object`.User

data class AuthenticationSuccessEvent(val user: User)
