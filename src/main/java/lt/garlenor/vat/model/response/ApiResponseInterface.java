/*
 * Supplies the success and error status constants to every implementing response class.
 */
package lt.garlenor.vat.model.response;

public interface ApiResponseInterface {
	String SUCCESS = "success";
	String ERROR = "error";
}
