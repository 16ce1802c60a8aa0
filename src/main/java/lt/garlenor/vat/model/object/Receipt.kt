/*
 * Holds one receipt decoded from the JSON keys named in its SerializedName annotations, and
 * derives its workflow flags from those fields. The flags combine currentPlace with receiptSource,
 * payoutType and the image list. The image checks go through hasImage and isImageRejected, each of
 * which looks only at the first image entry of a given type. Being Serializable, the whole receipt
 * can be passed on as a single value.
 */
package lt.garlenor.vat.model.`object`

import android.webkit.URLUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import lt.garlenor.vat.model.receipt.PaymentStatus
import lt.garlenor.vat.model.receipt.ReceiptSource
import lt.garlenor.vat.model.receipt.place.ReceiptStatus

data class Receipt(
    @SerializedName("id")
    var id: Int,
    @SerializedName("number")
    var number: String,
    @SerializedName("current_place")
    var currentPlace: ReceiptStatus,
    @SerializedName("current_place_description")
    var currentPlaceDesc: String,
    @SerializedName("purchase_amount")
    var purchaseAmount: Double,
    @SerializedName("refund_amount")
    var refundAmount: Double,
    @SerializedName("description")
    var description: String,
    @SerializedName("shop_receipt_number")
    var shopReceiptNumber: String,
    @SerializedName("purchased_at")
    var purchasedAt: Date,
    @SerializedName("images")
    var images: ArrayList<ReceiptImages>? = arrayListOf(),
    @SerializedName("payout_type")
    var payoutType: ReceiptPayoutType = ReceiptPayoutType.None,
    @SerializedName("source")
    var receiptSource: ReceiptSource = ReceiptSource.Unknown,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("is_automated_process_enabled")
    val isAutomatedProcessEnabled: Boolean = false,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("shop_phone")
    val shopPhone: String,
    @SerializedName("shop_email")
    val shopEmail: String,
    @SerializedName("shop_company_name")
    val shopCompanyName: String,
    @SerializedName("shop_address")
    val shopAddress: String,
    @SerializedName("shop_address_city")
    val shopAddressCity: String,
    @SerializedName("shop_postal_code")
    val shopPostalCode: String,
    @SerializedName("shop_vat_no")
    val shopVatNo: String,
    @SerializedName("shop_country_name")
    val shopCountryName: String,
    @SerializedName("shop_address_country")
    val shopCountryCode: String,
    @SerializedName("foreign_amount_to_credit")
    val foreignAmountToCredit: Double,
    @SerializedName("foreign_amount_to_bank")
    val foreignAmountToBank: Double,
    @SerializedName("foreign_currency")
    val foreignCurrency: String?,
    @SerializedName("payment_status")
    val paymentStatus: PaymentStatus?
) : Serializable {
    // Both conditions must hold, so a REGISTERED receipt from any source other than MobileApp is
    // not ready.
    val isReadyForPrint: Boolean get() =
        receiptSource == ReceiptSource.MobileApp && currentPlace == ReceiptStatus.REGISTERED

    // True only for a REJECTED receipt that has at least one rejected image; a null image list
    // counts as having none.
    val isWaitingForReupload: Boolean get() =
        currentPlace == ReceiptStatus.REJECTED && hasRejectedImages()

    // This can be true together with isWaitingForImages: a REGISTERED receipt with payoutType
    // Later and only the Receipt image present satisfies both.
    val isWaitingForPayoutType: Boolean get() = currentPlace == ReceiptStatus.REGISTERED &&
            (payoutType == ReceiptPayoutType.Later || hasAllImages)

    val isWaitingForImages: Boolean get() = currentPlace == ReceiptStatus.REGISTERED && !hasAllImages

    // Each of the three statuses counts, so a completed or approved receipt still reports as
    // requested.
    val isRequested: Boolean get() =
        currentPlace == ReceiptStatus.COMPLETED ||
                currentPlace == ReceiptStatus.APPROVED ||
                currentPlace == ReceiptStatus.REQUESTED

    // Returns false when the list is null or empty or has no entry of this type; otherwise it
    // defers to the first matching entry's isRejected.
    fun isImageRejected(imageType: ImageType): Boolean {
        if (images.isNullOrEmpty() || images!!.size < 1) {
            return false
        }

        return images!!.find { it.type == imageType }?.isRejected() ?: false
    }

    // An image counts as present only when the first entry of this type holds a string that
    // URLUtil accepts as a URL, so a missing entry or a null or malformed value gives false.
    fun hasImage(imageType: ImageType): Boolean {
        if (images.isNullOrEmpty() || images!!.size < 1) {
            return false
        }

        return URLUtil.isValidUrl(images!!.find { it.type == imageType }?.image)
    }

    // All three types are needed at once, so one missing type keeps isWaitingForImages true.
    val hasAllImages: Boolean
        get() = hasImage(ImageType.Receipt) && hasImage(ImageType.Stamp) && hasImage(ImageType.TaxForm)

    // Any single rejected entry of any type is enough; a null list yields false.
    private fun hasRejectedImages(): Boolean = images?.any { it.isRejected() } ?: false
}
