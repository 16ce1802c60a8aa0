package lt.garlenor.vat.event

import lt.garlenor.vat.model.`object`.Receipt

/**
 * Event carrying a receipt loaded from the server.
 */
data class ReceiptReceivedEvent(val receipt: Receipt)
