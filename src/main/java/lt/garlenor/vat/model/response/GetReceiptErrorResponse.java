/*
 * Back-end reply with a status and an array of Receipt objects under data. Gson fills both fields,
 * though only the status has an accessor.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lt.garlenor.vat.model.object.Receipt;
import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from back-end with {@link Receipt}
 */
public class GetReceiptErrorResponse implements ApiResponseInterface {

	@SerializedName("status")
	private String mStatus;

	@SerializedName("data")
	private ArrayList<Receipt> mData;

	public static GetReceiptErrorResponse objectFromData(String str) {

		return new Gson().fromJson(str, GetReceiptErrorResponse.class);
	}

	/**
	 * Non-object JSON, or a key that is absent, throws JSONException, which is logged before null
	 * is returned.
	 */
	public static GetReceiptErrorResponse objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), GetReceiptErrorResponse.class);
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
