/*
 * QR-code login reply mapped by Gson. The status and token fields use their own names as JSON
 * keys, while data holds a DataBean with the client and a further_action string. getUser and
 * getFurtherAction both read through that private bean.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.model.object.User;

public class QrCodeLoginResponse implements ApiResponseInterface {

	@SerializedName("data")
	private DataBean data;
	/**
	 * These fields have no SerializedName, so Gson matches the keys status and token by field
	 * name.
	 */
	private String status;
	private String token;
	@SerializedName("message")
	private String mMessage;
	@SerializedName("error_hash")
	private String mErrorHash;

	public static final String PROFILE_UPDATE = "PROFILE_UPDATE";
	/**
	 * The constant's name and its string differ, so compare against the string value, not the
	 * name.
	 */
	public static final String BLANK_USER = "REGISTRATION_MAP_RECEIPT";
	public static final String FULL_LOGIN = "FULL_LOGIN";

	public QrCodeLoginResponse() {
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Throws NullPointerException if the reply had no data object, and getFurtherAction does the
	 * same; a data object without client gives null.
	 */
	public User getUser() {
		return getData().getClient();
	}

	private DataBean getData() {
		return data;
	}

	private void setData(DataBean data) {
		this.data = data;
	}

	public String getErrorHash() {
		return mErrorHash;
	}

	public void setErrorHash(String mErrorHash) {
		this.mErrorHash = mErrorHash;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String mMessage) {
		this.mMessage = mMessage;
	}

	public String getFurtherAction() {
		return getData().getFurtherAction();
	}

	public static class DataBean {
		private User client;
		@SerializedName("further_action")
		private String furtherAction;

		public User getClient() {
			return client;
		}

		public void setClient(User client) {
			this.client = client;
		}

		public String getFurtherAction() {
			return furtherAction;
		}

		public void setFurtherAction(String furtherAction) {
			this.furtherAction = furtherAction;
		}
	}
}
