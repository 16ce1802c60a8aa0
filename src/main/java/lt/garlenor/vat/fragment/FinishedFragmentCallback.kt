/*
 * Implemented by the host activity to act on FinishedFragment's add-more and payout buttons.
 */
package lt.garlenor.vat.fragment

interface FinishedFragmentCallback {
    fun addMoreReceipts()

    fun openPayoutChooser()
}
