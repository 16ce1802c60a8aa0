package lt.garlenor.vat.fragment

/**
 * Two callbacks, each receiving a URL string, one for success and one for failure.
 */
interface AddReceiptPaymentCallback {
    fun onSuccessURL(url: String)
    fun onFailURL(url: String)
}
