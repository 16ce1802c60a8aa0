/*
 * Callback the host implements to learn that WeChat Pay details were submitted.
 */
package lt.garlenor.vat.fragment.wechat_pay

interface WeChatPayDetailsCallback {
    fun onSubmit()
}
