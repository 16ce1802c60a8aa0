/*
 * Holds a client record that Gson maps to and from JSON through the snake_case keys in its
 * annotations, and copies it into an UpdateClientRequest. Every property is nullable with a null
 * default, so a JSON object that lacks some keys still maps. Derived getters fill gaps: the
 * beneficiary falls back to the full name, and the bank and nationality country codes fall back to
 * the general country code. The update request uses these derived values rather than the raw
 * fields.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import lt.garlenor.vat.model.request.UpdateClientRequest
import java.util.Date

data class User (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("passport_number")
    var passportNumber: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("enabled")
    var isEnabled: Boolean? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("postal_code")
    var postalCode: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("bank_account_number")
    var bankAccountNumber: String? = null,
    @SerializedName("swift_code")
    var swiftCode: String? = null,
    @SerializedName("correspondents")
    var correspondents: String? = null,
    @SerializedName("bank_name")
    var bankName: String? = null,
    @SerializedName("created_at")
    var createdAt: Date? = null,
    @SerializedName("updated_at")
    var updatedAt: Date? = null,
    @SerializedName("last_login")
    var lastLogin: Date? = null,
    @SerializedName("facebook_id")
    var facebookId: String? = null,
    @SerializedName("google_plus_id")
    var googlePlusId: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("we_chat_payment_id")
    var weChatPaymentId: String? = null,
    @SerializedName("bank_country_code")
    private var bankCountryCode: String? = null,
    @SerializedName("nationality")
    private var nationality: String? = null,
    @SerializedName("partner_code")
    var partnerCode: String? = null,
    @SerializedName("support_cash_request")
    var isShop: Boolean? = null,
    @SerializedName("currency")
    var currency: String? = null
) {
    // Null names are interpolated as the text "null", so a missing last name yields the first
    // name, a space and the word null.
    val fullName: String
        get() = "$firstName $lastName"

    // An empty string counts as absent, so "" falls back to fullName; the !! is reached only after
    // isNullOrEmpty has ruled out null.
    val beneficiary: String
        get() = if (correspondents.isNullOrEmpty()) fullName else correspondents!!

    fun getBankCountryCode(): String? {
        // A null or empty bankCountryCode falls back to countryCode, which may itself be null.
        return if (bankCountryCode.isNullOrEmpty()) countryCode else bankCountryCode
    }

    fun getNationalityCountryCode(): String? {
        return if (nationality.isNullOrEmpty()) countryCode else nationality
    }

    fun toJson(): String {
        // Gson reads fields by reflection, so the private fields, password and token are written
        // too, while fullName and beneficiary have no backing field and are left out.
        return Gson().toJson(this)
    }

    // Only the fields below are copied: id, code, password, token and the dates are not. swiftCode
    // is copied into swift.
    fun getClientUpdateRequest(): UpdateClientRequest {
        val request = UpdateClientRequest()
        request.passportNumber = passportNumber
        request.firstName = firstName
        request.lastName = lastName
        request.address = address
        request.email = email
        request.postalCode = postalCode
        request.countryCode = countryCode
        request.phone = phone
        request.city = city
        request.bankAccountNumber = bankAccountNumber
        request.swift = swiftCode
        request.beneficiary = beneficiary
        request.bankCountryCode = getBankCountryCode()
        request.bankName = bankName
        request.weChatPaymentId = weChatPaymentId
        request.nationality = getNationalityCountryCode()
        request.partnerCode = partnerCode
        return request
    }

    companion object {
        fun fromJson(user: String): User {
            return Gson().fromJson(user, User::class.java)
        }
    }
}
