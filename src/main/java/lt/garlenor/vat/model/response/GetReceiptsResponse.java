/*
 * Back-end reply holding a status string and a receipts payload from the data key. The payload is
 * typed as the same-named class in the network response package and is therefore written fully
 * qualified.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class GetReceiptsResponse implements ApiResponseInterface {

	@SerializedName("status")
	private String mStatus;

	/**
	 * The "data" object is parsed into the receipts payload. Without it, getData returns null.
	 */
	@SerializedName("data")
	private lt.garlenor.vat.network.response.GetReceiptsResponse mData;

	public static GetReceiptsResponse objectFromData(String str) {

		return new Gson().fromJson(str, GetReceiptsResponse.class);
	}

	/**
	 * Parses the object under key; a JSONException from bad input or an absent key is logged and
	 * becomes null.
	 */
	public static GetReceiptsResponse objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), GetReceiptsResponse.class);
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

	public lt.garlenor.vat.network.response.GetReceiptsResponse getData() {
		return mData;
	}

	/**
	 * Replaces the payload reference held; passing null makes getData return null.
	 */
	public void setData(lt.garlenor.vat.network.response.GetReceiptsResponse data) {
		mData = data;
	}
}
