package lt.garlenor.vat.event

/**
 * Posted when a call was refused with 401 because the stored token is no longer valid.
 */
class TokenExpiredEvent
