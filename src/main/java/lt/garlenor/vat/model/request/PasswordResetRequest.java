/*
 * Request carrying only a phone number, serialised by toJson under the phone key; a null phone is
 * omitted from the JSON.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PasswordResetRequest implements RequestInterface {
	@SerializedName("phone")
	private String mPhone;

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	public String getPhone() {
		return mPhone;
	}

	public void setPhone(String phone) {
		mPhone = phone;
	}
}
