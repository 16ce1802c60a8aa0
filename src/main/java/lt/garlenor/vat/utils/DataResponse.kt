/*
 * Holds either a Success with a value or an Error with a DataError.
 */
package lt.garlenor.vat.utils

sealed class DataResponse<out V> {
    data class Success<out V>(val value: V) : DataResponse<V>()
    data class Error(val error: DataError) : DataResponse<Nothing>()
}
