package lt.garlenor.vat.model.response;

/**
 * Reply to a payout-status change; only status and message are read.
 */
public class MarkReceiptResponse extends ApiResponse {

}
