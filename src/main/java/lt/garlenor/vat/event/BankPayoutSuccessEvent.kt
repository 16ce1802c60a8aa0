package lt.garlenor.vat.event

/**
 * Posted when the bank-account payout request has been accepted.
 */
class BankPayoutSuccessEvent
