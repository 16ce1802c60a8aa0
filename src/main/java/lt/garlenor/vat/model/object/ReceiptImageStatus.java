/*
 * Receipt image verdict, read by Gson from the uppercase strings ACCEPTED and REJECTED.
 */
package lt.garlenor.vat.model.object;

import com.google.gson.annotations.SerializedName;

public enum ReceiptImageStatus {
	@SerializedName("ACCEPTED")
	Accepted,
	@SerializedName("REJECTED")
	Rejected
}
