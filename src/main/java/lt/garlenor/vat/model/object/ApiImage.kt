/*
 * Common shape for images with an id, a type and a URL.
 */
package lt.garlenor.vat.model.`object`

interface ApiImage {
    var id: String
    var type: String
    var url: String
}
