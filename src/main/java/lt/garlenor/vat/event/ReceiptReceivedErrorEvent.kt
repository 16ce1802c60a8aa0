package lt.garlenor.vat.event

/**
 * Posted when a receipt could not be loaded, with the reason when one is known.
 */
class ReceiptReceivedErrorEvent {
    var message: String? = null
}
