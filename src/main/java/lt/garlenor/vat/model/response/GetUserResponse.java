/*
 * Reply of a status plus a data object holding the client. Gson fills the chain GetUserResponse to
 * Client to User in one pass.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserResponse {

	@SerializedName("status")
	private String mStatus;

	@SerializedName("data")
	private Client mData;

	public static GetUserResponse objectFromData(String str) {

		return new Gson().fromJson(str, GetUserResponse.class);
	}

	/**
	 * Non-object input or a missing key raises JSONException, which is logged and returned as
	 * null.
	 */
	public static GetUserResponse objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), GetUserResponse.class);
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

	public Client getData() {
		return mData;
	}

	public void setData(Client data) {
		mData = data;
	}
}
