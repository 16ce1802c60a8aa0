/*
 * Lets the hosting activity act on the three WeChat selection buttons.
 */
package lt.garlenor.vat.fragment.wechat_pay

interface WeChatSelectionCallback {
    fun onEnterId()
    fun onScanQr()
    fun onUploadQr()
}
