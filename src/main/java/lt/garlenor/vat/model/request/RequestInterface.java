/*
 * Common contract for request bodies that render themselves as JSON text.
 */
package lt.garlenor.vat.model.request;

public interface RequestInterface {
	String toJson();
}
