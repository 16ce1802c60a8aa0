package lt.garlenor.vat.event

/**
 * Result of sending the receipts as a PDF by e-mail. message is set only on failure.
 */
class ReceiptsToPdfEvent(val isValid: Boolean) {
    var message: String = ""
}
