/*
 * Carries a Google account's id, e-mail and names as a request body that is only written to.
 * Setters fill it, and toJson emits google_plus_id, email, first_name and last_name, the keys
 * CreateClientRequest reads, so its JSON can prefill a registration.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Google sign-in data. Only the account's id, e-mail and names reach the server.
 */
public class GoogleUser implements RequestInterface {
	@SerializedName("google_plus_id")
	private String mGoogleId;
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

	public void setGoogleId(String googleId) {
		mGoogleId = googleId;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public void setFirstName(String firstName) {
		mFirstName = firstName;
	}

	public void setLastName(String lastName) {
		mLastName = lastName;
	}
}
