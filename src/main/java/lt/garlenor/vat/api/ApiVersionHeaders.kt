/*
 * Names of the HTTP headers used for API versioning; the interceptor reads UpdateType.
 */
package lt.garlenor.vat.api

enum class ApiVersionHeaders(val headerName: String) {
    CurrentApiVersion("X-API-VERSION"),
    UpdateType("X-API-VERSION-UPDATE-TYPE")
}
