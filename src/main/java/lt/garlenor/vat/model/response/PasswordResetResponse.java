package lt.garlenor.vat.model.response;

/**
 * Reply to a password reset; only status and message are read.
 */
public class PasswordResetResponse extends ApiResponse {

}
