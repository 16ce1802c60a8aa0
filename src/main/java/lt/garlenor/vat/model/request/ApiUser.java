package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Phone and password sign-in. The username is the phone number in international form.
 */
public class ApiUser implements RequestInterface {
	@SerializedName("username")
	private String mUsername;
	@SerializedName("password")
	private String mPassword;

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String username) {
		mUsername = username;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}
}
