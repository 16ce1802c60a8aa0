/*
 * Implemented by SuccessFragment's host activity, which gets finishWithOkResult from its
 * go-to-refunds button.
 */
package lt.garlenor.vat.fragment

interface SuccessCallback {
  fun finishWithOkResult()
}
