package lt.garlenor.vat.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lt.garlenor.vat.model.object.Data;
import lt.garlenor.vat.model.object.User;
import lt.garlenor.vat.network.helper.ApiErrorResponse;

/**
 * Reply to a registration: the new client under data.client with its token, or the fields that
 * failed validation.
 */
public class RegistrationResponse extends ApiResponse {

	@SerializedName("data")
	private Data mData;
	@SerializedName("validation_errors")
	private List<ApiErrorResponse> mValidationErrors;

	/**
	 * Null when the reply has no client.
	 */
	public User getUser() {
		return mData != null ? mData.getUser() : null;
	}

	public List<ApiErrorResponse> getValidationErrors() {
		return mValidationErrors;
	}
}
