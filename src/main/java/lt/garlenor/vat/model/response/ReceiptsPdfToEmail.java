package lt.garlenor.vat.model.response;

/**
 * Reply to sending receipts as a PDF by e-mail; only status and message are read.
 */
public class ReceiptsPdfToEmail extends ApiResponse {

}
