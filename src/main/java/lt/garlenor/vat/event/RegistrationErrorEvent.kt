package lt.garlenor.vat.event

import lt.garlenor.vat.model.response.ErrorResponse

/**
 * Posted when registration failed. error tells a known server condition apart (e.g. a merge is
 * required); it is null when the request did not reach the server.
 */
class RegistrationErrorEvent @JvmOverloads constructor(val error: ErrorResponse.Error? = null)
