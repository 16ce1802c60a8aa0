package lt.garlenor.vat.event

import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.network.helper.ApiErrorResponse

/**
 * The server's answer to a registration: its status, and either the new client with its token
 * or the fields that failed validation.
 */
class RegistrationEvent {
    var validationErrors: List<ApiErrorResponse>? = null
    var user: User? = null
    var status: String? = null
    var token: String? = null
}
