package lt.garlenor.vat.event

/**
 * Posted when the server demands an app update before anything else (HTTP 505).
 */
class HardUpdateEvent
