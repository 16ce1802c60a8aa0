/*
 * Holds a receipt and three optional image paths in one Serializable object, with every field
 * nullable.
 */
package lt.garlenor.vat.model.`object`

import java.io.Serializable

data class ReceiptForUpload(
        var receipt: Receipt? = null,
        var pathImageStamp: String? = null,
        var pathImageForm: String? = null,
        var pathImageReceipt: String? = null
) : Serializable
