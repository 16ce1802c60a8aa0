package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The push channel id to link to, or unlink from, the client.
 */
public class SaveAirshipToken implements RequestInterface {
	@SerializedName("token")
	private String mToken;

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	public void setToken(String token) {
		mToken = token;
	}
}
