package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Read by Gson from the Facebook Graph "me" object, whose user id comes as "id". It is written
 * back as "facebook_id", the key the client data and the registration request use.
 */
public class FacebookUser implements RequestInterface {
	@SerializedName(value = "facebook_id", alternate = {"id"})
	private String mFacebookId;
	@SerializedName("email")
	private String mEmail;
	@SerializedName("first_name")
	private String mFirstName;
	@SerializedName("last_name")
	private String mLastName;

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}
}
