package lt.garlenor.vat.event

/**
 * Posted when the cash payout request has been accepted.
 */
class CashPayoutSuccessEvent
