package lt.garlenor.vat.event

/**
 * Posted when the credit-card payout request has been accepted.
 */
class CreditCardPayoutSuccessEvent
