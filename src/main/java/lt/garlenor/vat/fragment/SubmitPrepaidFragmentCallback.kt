/*
 * Implemented by SubmitPrepaidFragment's host activity, which gets prepaidSubmit when the submit
 * button is tapped.
 */
package lt.garlenor.vat.fragment

interface SubmitPrepaidFragmentCallback {
  fun prepaidSubmit()
}
