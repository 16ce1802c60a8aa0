/*
 * Three photo kinds, each tied to a fixed lowercase string that getValue returns.
 */
package lt.garlenor.vat.model;

/**
 * Indicates what file gets uploaded
 */
public enum ReceiptImage {
	DOCUMENT_PHOTO("document_photo"),
	STAMP_PHOTO("stamp_photo"),
	PAYMENT_RECEIPT_PHOTO("payment_receipt_photo");

	private final String value;

	ReceiptImage(final String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
