/*
 * Single-method contract; implementers decide what cancel() stops.
 */
package lt.garlenor.vat.helper

interface CancelCallback {

    fun cancel()

}
