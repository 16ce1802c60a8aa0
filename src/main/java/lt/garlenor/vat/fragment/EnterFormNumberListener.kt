/*
 * Implemented by the host activity to receive the form number accepted by EnterFormNumberFragment.
 */
package lt.garlenor.vat.fragment

interface EnterFormNumberListener {
    fun onFormNumberSubmit(number: String)
}
