/*
 * An empty class with no properties, so parsing fills no fields.
 */
package lt.garlenor.vat.network.response

class MediaUploadResponse
