package lt.garlenor.vat.event

/**
 * Posted when the receipts were marked to be paid out later.
 */
class PayoutLaterEvent
