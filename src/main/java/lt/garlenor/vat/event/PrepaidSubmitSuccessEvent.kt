package lt.garlenor.vat.event

/**
 * Posted when prepaid receipts were submitted.
 */
class PrepaidSubmitSuccessEvent
