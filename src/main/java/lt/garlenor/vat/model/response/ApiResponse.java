package lt.garlenor.vat.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every reply carries, read before the payload. A sign-in reply has a token at the
 * top level; a rejected one a code ("401") or an error_hash. action_status tells the app to act
 * after a successful update (e.g. USER_LOGOUT_REQUIRED), with action_status_message as the reason.
 */
public class ApiResponse implements ApiResponseInterface {

	@SerializedName("status")
	private String mStatus;
	@SerializedName("message")
	private String mMessage;
	@SerializedName("error_hash")
	private String mErrorHash;
	@SerializedName("code")
	private String mCode;
	@SerializedName("token")
	private String mToken;
	@SerializedName("action_status")
	private String mActionStatus;
	@SerializedName("action_status_message")
	private String mActionStatusMessage;

	public String getStatus() {
		return mStatus;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getErrorHash() {
		return mErrorHash;
	}

	public String getCode() {
		return mCode;
	}

	public String getToken() {
		return mToken;
	}

	public String getActionStatus() {
		return mActionStatus;
	}

	public String getActionStatusMessage() {
		return mActionStatusMessage;
	}
}
