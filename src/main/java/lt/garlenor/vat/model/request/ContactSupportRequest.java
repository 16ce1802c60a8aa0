/*
 * Carries an email and message content for a support request, serialised by toJson under the email
 * and content keys. The static parsers rebuild it from whole or key-nested JSON.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactSupportRequest implements RequestInterface {
	@SerializedName("email")
	private String mEmail;
	@SerializedName("content")
	private String mContent;

	public static ContactSupportRequest objectFromData(String str) {

		return new Gson().fromJson(str, ContactSupportRequest.class);
	}

	/**
	 * Logs and returns null when str is not a JSON object or lacks key.
	 */
	public static ContactSupportRequest objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), ContactSupportRequest.class);
		} catch (JSONException e) {
			Lg.INSTANCE.exception(e);
			return null;
		}
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String content) {
		mContent = content;
	}

	/**
	 * A fresh Gson is built on each call, and unset fields are left out of the output because Gson
	 * skips nulls by default.
	 */
	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}
}
