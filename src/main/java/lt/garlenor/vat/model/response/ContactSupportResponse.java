/*
 * Back-end reply to a support request. It holds only the status string, plus parsers that read it
 * from whole or key-nested JSON.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactSupportResponse implements ApiResponseInterface {
	@SerializedName("status")
	private String mStatus;

	public static ContactSupportResponse objectFromData(String str) {

		return new Gson().fromJson(str, ContactSupportResponse.class);
	}

	/**
	 * Logs any JSONException raised by non-object input or a missing key, then returns null to the
	 * caller.
	 */
	public static ContactSupportResponse objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), ContactSupportResponse.class);
		} catch (JSONException e) {
			Lg.INSTANCE.exception(e);
			return null;
		}
	}

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		mStatus = status;
	}
}
