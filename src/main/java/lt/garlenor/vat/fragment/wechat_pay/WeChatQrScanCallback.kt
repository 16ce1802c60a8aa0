/*
 * Callback the host implements to receive a WeChat ID from scanning.
 */
package lt.garlenor.vat.fragment.wechat_pay

interface WeChatQrScanCallback {
    fun onQrScan(weChatId: String)
}
