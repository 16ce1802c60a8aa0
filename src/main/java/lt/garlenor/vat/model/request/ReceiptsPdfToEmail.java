/*
 * Request pairing a target email with a list of integer receipt numbers. toJson writes them under
 * email and receipt_numbers, and the static parsers rebuild them.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptsPdfToEmail implements RequestInterface {

	@SerializedName("email")
	private String mEmail;
	@SerializedName("receipt_numbers")
	private List<Integer> mReceiptNumbers;

	public static ReceiptsPdfToEmail objectFromData(String str) {

		return new Gson().fromJson(str, ReceiptsPdfToEmail.class);
	}

	/**
	 * Any JSONException from parsing str or reading key is logged and turned into a null result.
	 */
	public static ReceiptsPdfToEmail objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			return new Gson().fromJson(jsonObject.getString(key), ReceiptsPdfToEmail.class);
		} catch (JSONException e) {
			Lg.INSTANCE.exception(e);
			return null;
		}
	}

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public List<Integer> getReceiptNumbers() {
		return mReceiptNumbers;
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list appear in toJson
	 * output.
	 */
	public void setReceiptNumbers(List<Integer> receiptNumbers) {
		mReceiptNumbers = receiptNumbers;
	}
}
