/*
 * Bare holder of a public array of receipt number strings, with no serialisation helpers.
 */
package lt.garlenor.vat.model.request;

public class ReceiptListRequest {
    public String[] receipt_numbers;
}
