/*
 * Login reply mapped by Gson from the status, message, error_hash, token and data keys. Every
 * field has a setter except the data payload, which has only a getter.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.model.object.Data;

public class LoginResponse implements ApiResponseInterface{
	
	@SerializedName("status")
	private String mStatus;	
	@SerializedName("message")
	private String mMessage;	
	@SerializedName("error_hash")
	private String mErrorHash;
	@SerializedName("token")
	private String mToken;

	@SerializedName("data")
	private Data mData;

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public String getErrorHash() {
		return mErrorHash;
	}

	public void setErrorHash(String errorHash) {
		mErrorHash = errorHash;
	}

	/**
	 * Null when the reply carried no data key.
	 */
	public Data getData() {
		return mData;
	}

	/**
	 * Null unless the reply included a token key.
	 */
	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		mToken = token;
	}
}
