/*
 * Image kinds that Gson reads and writes by the string also held in value, so TaxForm is DOCUMENT.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ImageType(val value: String) : Serializable {
    @SerializedName("STAMP")
    Stamp("STAMP"),
    @SerializedName("DOCUMENT")
    TaxForm("DOCUMENT"),
    @SerializedName("RECEIPT_PAYMENT")
    Receipt("RECEIPT_PAYMENT");
}
