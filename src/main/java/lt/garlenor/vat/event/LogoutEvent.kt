package lt.garlenor.vat.event

/**
 * Posted after the local session data has been cleared.
 */
class LogoutEvent
