/*
 * Adds no members, inheriting everything from CreateClientRequest unchanged.
 */
package lt.garlenor.vat.model.request;

public class UpdateClientRequest extends CreateClientRequest {

}
