package lt.garlenor.vat.event

/**
 * Posted when the WeChat payout request has been accepted.
 */
class WeChatPayoutSuccessEvent
