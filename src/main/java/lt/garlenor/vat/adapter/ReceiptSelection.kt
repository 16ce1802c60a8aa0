/*
 * Either a chosen receipt or a request to scan the next one.
 */
package lt.garlenor.vat.adapter

import lt.garlenor.vat.model.`object`.Receipt

sealed class ReceiptSelection {
    data class Data(val receipt: Receipt) : ReceiptSelection()
    object ScanNext : ReceiptSelection()
}
