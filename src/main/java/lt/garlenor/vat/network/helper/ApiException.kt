/*
 * Carries a response's error message, or an empty one when data is missing.
 */
package lt.garlenor.vat.network.helper

class ApiException(message: String) : Exception(message)
