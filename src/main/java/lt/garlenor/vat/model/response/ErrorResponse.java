package lt.garlenor.vat.model.response;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * API error response. The error hash lets the app recognise and handle
 * specific error conditions; unrecognised ones map to {@link Error#UNKNOWN}.
 */
public class ErrorResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Set from back-end!
     */
    @SerializedName("error_hash")
    private Error errorHash;

    public Error getError() {
        // A missing error_hash, or one that matches no listed name, falls back to UNKNOWN. So this
        // never returns null.
        return errorHash != null ? errorHash : Error.UNKNOWN;
    }

    public static ErrorResponse fromJson(String errorJson) {
        // Throws JsonSyntaxException on malformed JSON. Null or empty input gives null.
        return new GsonBuilder().create().fromJson(errorJson, ErrorResponse.class);
    }

    public enum Error {
        /**
         * Set from back-end!
         */
        @SerializedName("SECURITY_USER_MERGE_REQUIRED")
        USER_MERGE_REQUIRED,
        @SerializedName("SECURITY_CLIENT_CODE_NOT_MATCH")
        CLIENT_CODE_NOT_MATCH,
        UNKNOWN
    }
}
