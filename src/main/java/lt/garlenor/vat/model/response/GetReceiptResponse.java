/*
 * Back-end reply whose data object wraps a single receipt under the receipt key. Gson fills the
 * inner holder, and getReceipt reaches through it to return the Receipt.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.model.object.Receipt;
import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from back-end with {@link Receipt}
 */
public class GetReceiptResponse implements ApiResponseInterface {

	@SerializedName("status")
	private String mStatus;

	@SerializedName("data")
	private ReceiptHolder mData;

	public static GetReceiptResponse objectFromData(String str) {

		return new Gson().fromJson(str, GetReceiptResponse.class);
	}

	/**
	 * JSON errors are logged and produce null.
	 */
	public static GetReceiptResponse objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), GetReceiptResponse.class);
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

	/**
	 * Throws NullPointerException when the reply had no data key, since mData stays null. A data
	 * object without a receipt gives null.
	 */
	public Receipt getReceipt() {
		return mData.mReceipt;
	}

	/**
	 * Inner class that represents the data part of {@link GetReceiptResponse}
	 */
	protected class ReceiptHolder {

		@SerializedName("receipt")
		private Receipt mReceipt;
	}
}
