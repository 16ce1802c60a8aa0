/*
 * Gson reads receipt origins from JSON; Unknown has no serialized name of its own.
 */
package lt.garlenor.vat.model.receipt

import com.google.gson.annotations.SerializedName

enum class ReceiptSource {
    @SerializedName("SOURCE_FRONT_OFFICE")
    FrontOffice,

    @SerializedName("SOURCE_SHOP_MOBILE_APP")
    MobileApp,

    Unknown
}
