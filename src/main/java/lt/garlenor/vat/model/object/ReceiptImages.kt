/*
 * Describes one receipt image as an image string, a status and a type, which Gson converts to and
 * from JSON under the serialized names.
 */
package lt.garlenor.vat.model.`object`

import android.webkit.URLUtil

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReceiptImages(
        @SerializedName("image") var image: String? = null,
        @SerializedName("status") var status: ReceiptImageStatus? = null,
        @SerializedName("type") var type: ImageType
) : Serializable {

    companion object {
        fun fromJson(json: String): ReceiptImages = Gson().fromJson(json, ReceiptImages::class.java)
    }

    fun toJson(): String = Gson().toJson(this)

    fun isRejected(): Boolean = status != null && status == ReceiptImageStatus.Rejected

    /**
     * Returns false when image is null or is not a URL that URLUtil accepts.
     */
    fun hasImage(): Boolean = URLUtil.isValidUrl(image)
}
