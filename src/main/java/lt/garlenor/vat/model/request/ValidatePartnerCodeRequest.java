/*
 * Request holding one partner code, set in the constructor and written by toJson under
 * partner_code. The static parsers build it back from JSON.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidatePartnerCodeRequest implements RequestInterface {

	@SerializedName("partner_code")
	private String mPartnerCode;

	public ValidatePartnerCodeRequest(String partnerCode) {
		mPartnerCode = partnerCode;
	}

	/**
	 * Gson creates the instance without calling the one-argument constructor and fills the field
	 * straight from partner_code.
	 */
	public static ValidatePartnerCodeRequest objectFromData(String str) {

		return new Gson().fromJson(str, ValidatePartnerCodeRequest.class);
	}

	/**
	 * Returns null, after logging, if str is not a JSON object or key is missing.
	 */
	public static ValidatePartnerCodeRequest objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), ValidatePartnerCodeRequest.class);
		} catch (JSONException e) {
			Lg.INSTANCE.exception(e);
			return null;
		}
	}

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	public String getPartnerCode() {
		return mPartnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		mPartnerCode = partnerCode;
	}
}
