/*
 * Holds one row's display texts, optional image, search text, flag and tap payload.
 */
package lt.garlenor.vat.adapter

class ImageListData<out T>(
    val image: String?,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val searchText: String,
    val showExclamation: Boolean,
    val data: T
)
