/*
 * Declares the four payout choices: bank, credit card, WeChat and cash.
 */
package lt.garlenor.vat.fragment

interface ChoosePaymentCallback {
    fun openBankPayout()
    fun openCreditCardPayout()
    fun openWeChatPayout()
    fun doCashPayout()
}
