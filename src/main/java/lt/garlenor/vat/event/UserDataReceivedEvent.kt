package lt.garlenor.vat.event

import lt.garlenor.vat.model.`object`.User

/**
 * Event carrying the client data just fetched from the server.
 */
data class UserDataReceivedEvent(val user: User)
