package lt.garlenor.vat.event

import com.google.gson.Gson

/**
 * Posted when the server needs more profile data before the sign-in can finish. user is the
 * object that was sent to sign in (a social user or the client from a scanned form); the
 * registration screen is prefilled from its JSON.
 */
class ProfileUpdateRequiredEvent {
    var user: Any? = null
    var action: String? = null
    var lastAuthType: String? = null
    var token: String? = null

    /**
     * The user as JSON. A token from the reply is added under "token", so the following profile
     * update can be sent with it.
     */
    fun getUserObjectString(): String {
        val gson = Gson()
        val json = gson.toJsonTree(user)
        if (token != null && json.isJsonObject) {
            json.asJsonObject.addProperty("token", token)
        }
        return gson.toJson(json)
    }
}
