/*
 * Holds an error message, an optional error hash and an optional retry action.
 */
package lt.garlenor.vat.utils

data class DataError(val message: String, val errorHash: String? = null, val retryCallback: (() -> Unit)? = null)
