/*
 * Turns failed API responses and thrown errors into an ApiError holding a hash and a message.
 * handleResponse runs first and turns an error status or missing data into an ApiException.
 * handleError then sorts the throwable by type, reads the JSON body of HTTP errors, and posts
 * AuthorizationRequiredEvent on a 401 or a known auth failure. It also posts a MessageEvent unless
 * the caller is headless.
 */
package lt.garlenor.vat.network.helper

import java.net.UnknownHostException

import lt.garlenor.vat.R
import lt.garlenor.vat.VatApp
import lt.garlenor.vat.event.AuthorizationRequiredEvent
import lt.garlenor.vat.event.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.HttpException

class ErrorHandler {

    companion object {

        private const val TOKEN_EXPIRED = "Expired JWT Token"

        private const val TOKEN_INVALID = "Invalid JWT Token"

        private const val ACCESS_DENIED = "AUTH_USER_ACCESS_DENIED"

        private const val AUTH_FAILED = "AUTH_API_FAILED"

        private const val TOKEN_INCORRECT = "AUTH_API_USER_TOKEN_INCORRECT"

        private const val USER_DISABLED = "AUTH_USER_DISABLED"

        const val IMAGE_ALREADY_UPLOADED = "RECEIPT_IMAGE_WITH_DEFINED_TYPE_ALREADY_UPLOADED"

        const val CLIENT_CURRENCY_UNDEFINED = "CLIENT_CURRENCY_UNDEFINED"

        /**
         * Matched against the body's message text, while LOGOUT_ERRORS is matched against its
         * error_hash.
         */
        private val LOGOUT_MESSAGES = arrayListOf(
            TOKEN_EXPIRED,
            TOKEN_INVALID)

        private val LOGOUT_ERRORS = arrayListOf(
            ACCESS_DENIED,
            AUTH_FAILED,
            TOKEN_INCORRECT,
            USER_DISABLED)

        /**
         * Checks for response status and returns an exception with the error message if status is error
         * or nullIsSuccess is false and data is null
         */
        public fun <T> handleResponse(response: Response<out T>, nullIsSuccess: Boolean): ApiException? =
            when {
                response.isError() -> ApiException(response.message)

                // The empty message makes handleError fall back to the unknown-error string.
                !nullIsSuccess && response.data == null -> ApiException("")

                else -> null
            }

        public fun handleError(error: Throwable, headless: Boolean): ApiError {
            var message = VatApp.context.getString(R.string.unknown_error)
            // Stays APP_ERROR unless an HTTP error body supplies error_hash.
            var hash = "APP_ERROR"

            when (error) {

                is ApiException -> {
                    // A blank message, such as the empty one for missing data, keeps the default
                    // text.
                    error.message?.let {
                        if (it.isNotBlank())
                            message = it
                    }
                }
                is HttpException -> {
                    // Any failure here, such as no response, no body or non-JSON text, yields
                    // null; hash is set only after parsing succeeds.
                    val errorData = try {
                        val errorBody = error.response()!!.errorBody()!!
                        val jsonObject = JSONObject(errorBody.string())
                        val code = error.response()!!.code()

                        hash = jsonObject.optString("error_hash", "APP_ERROR")

                        Triple(jsonObject, code, hash)
                    } catch (ex: Exception) {
                        null
                    }

                    if (errorData == null) {
                        message = VatApp.context.getString(R.string.unknown_error)
                        // Without a readable body, a 401 still requests authorization.
                        if (error.code() == 401)
                            EventBus.getDefault().post(AuthorizationRequiredEvent())
                    } else {
                        try {
                            // Keeps the unknown-error text when the body has no message key.
                            message = errorData.first.optString("message", message)

                            // For example, a 403 whose error_hash is AUTH_USER_DISABLED still
                            // triggers authorization.
                            if (errorData.second == 401
                                || LOGOUT_MESSAGES.contains(message)
                                || LOGOUT_ERRORS.contains(hash))
                                EventBus.getDefault().post(AuthorizationRequiredEvent())

                        } catch (ex: Exception) {
                            message = VatApp.context.getString(R.string.unknown_error)
                        }
                    }
                }
                else -> {
                    // Any other error gets the no-network text only for unknown hosts and
                    // otherwise keeps the unknown-error text.
                    if (error is UnknownHostException)
                        message = VatApp.context.getString(R.string.missing_network_dialog_title)
                }
            }

            // Headless callers get only the returned ApiError, with no MessageEvent.
            if (!headless)
                EventBus.getDefault().post(MessageEvent(message))

            return ApiError(hash, message)
        }

        /**
         * Returns the body's status field or an empty string, and throws JSONException if the body
         * is not a JSON object.
         */
        fun getStatus(body: String): String {
            val jsonObject = JSONObject(body)

            return if (jsonObject.has("status"))
                jsonObject.getString("status") else ""
        }
    }
}
