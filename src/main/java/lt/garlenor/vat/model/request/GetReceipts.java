/*
 * Field-less request whose toJson gives an empty JSON object.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;

public class GetReceipts implements RequestInterface {

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}
}
