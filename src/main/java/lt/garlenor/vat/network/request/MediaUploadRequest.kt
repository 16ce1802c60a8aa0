/*
 * Pairs a receipt number with an image path, image type and Joda DateTime, and it carries no
 * SerializedName keys.
 */
package lt.garlenor.vat.network.request

import lt.garlenor.vat.model.`object`.ImageType

import org.joda.time.DateTime

data class MediaUploadRequest(
    val receiptNumber: String,
    val imagePath: String,
    val imageType: ImageType,
    val dateTime: DateTime
)
