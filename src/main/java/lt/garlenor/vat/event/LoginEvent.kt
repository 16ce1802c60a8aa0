package lt.garlenor.vat.event

/**
 * Posted after a new API token has been stored.
 */
class LoginEvent
