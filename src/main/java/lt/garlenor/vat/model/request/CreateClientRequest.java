/*
 * Holds the body for creating or updating a client as flat string fields, each mapped by
 * @SerializedName to a snake_case JSON key. Callers fill it through setters, or Gson fills it by
 * reading another object's JSON into it. toJson serializes whatever state is current with a fresh
 * default Gson. Nothing here checks the values, and any field that is never set stays null.
 */
package lt.garlenor.vat.model.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Client data sent to register, or (as UpdateClientRequest) to update a profile. Gson leaves null
 * fields out. Keys follow the client data, so the JSON of a client or of a social user can be read
 * into it to prefill the registration. authType, action and token steer the request and are not
 * client data: the social id picks the registration route, action PROFILE_UPDATE with a token
 * sends the request as an update.
 */
public class CreateClientRequest implements RequestInterface {
	@SerializedName("auth_type")
	private String mAuthType;
	@SerializedName("action")
	private String mAction;
	@SerializedName("token")
	private String mToken;
	/**
	 * This is the key FacebookUser writes, so a serialized FacebookUser fills this field when it
	 * is read into the request.
	 */
	@SerializedName("facebook_id")
	private String mFacebookId;
	/**
	 * Matches the key under which GoogleUser writes its account id.
	 */
	@SerializedName("google_plus_id")
	private String mGooglePlus;
	/**
	 * Read from and written as wechat_id; the payment id further down uses its own key,
	 * we_chat_payment_id.
	 */
	@SerializedName("wechat_id")
	private String mWeChatId;
	@SerializedName("first_name")
	private String mFirstName;
	@SerializedName("last_name")
	private String mLastName;
	@SerializedName("email")
	private String mEmail;
	@SerializedName("phone")
	private String mPhone;
	@SerializedName("password")
	private String mPassword;
	@SerializedName("passport_number")
	private String mPassportNumber;
	@SerializedName("address")
	private String mAddress;
	@SerializedName("postal_code")
	private String mPostalCode;
	@SerializedName("city")
	private String mCity;
	@SerializedName("country_code")
	private String mCountryCode;
	@SerializedName("nationality")
	private String mNationality;
	@SerializedName("currency")
	private String mCurrency;
	@SerializedName("partner_code")
	private String mPartnerCode;
	@SerializedName("bank_account_number")
	private String mBankAccountNumber;
	/**
	 * Gson reads either "swift" or "swift_code" into this field but always writes "swift". A
	 * source JSON that uses swift_code is therefore sent on under the other key.
	 */
	@SerializedName(value = "swift", alternate = {"swift_code"})
	private String mSwift;
	/**
	 * The same alternate rule applies: "correspondents" is accepted on input, and output is always
	 * "beneficiary".
	 */
	@SerializedName(value = "beneficiary", alternate = {"correspondents"})
	private String mBeneficiary;
	/**
	 * Kept apart from country_code, so the two values are read and sent independently.
	 */
	@SerializedName("bank_country_code")
	private String mBankCountryCode;
	@SerializedName("bank_name")
	private String mBankName;
	@SerializedName("we_chat_payment_id")
	private String mWeChatPaymentId;
	/**
	 * No accessor sets this field, so it holds a value only when JSON with a receipt_number key is
	 * read into the object; toJson then sends that value on.
	 */
	@SerializedName("receipt_number")
	private String mReceiptNumber;

	@Override
	public String toJson() {
		// Serializes every field by reflection, including authType, action and token, so these
		// travel in the same body as the client data.
		return new Gson().toJson(this);
	}

	public String getAuthType() {
		return mAuthType;
	}

	public void setAuthType(String authType) {
		mAuthType = authType;
	}

	public String getAction() {
		return mAction;
	}

	public void setAction(String action) {
		mAction = action;
	}

	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		mToken = token;
	}

	public String getFacebookId() {
		return mFacebookId;
	}

	public void setFacebookId(String facebookId) {
		mFacebookId = facebookId;
	}

	public String getGooglePlus() {
		return mGooglePlus;
	}

	public void setGooglePlus(String googlePlus) {
		mGooglePlus = googlePlus;
	}

	public String getWeChatId() {
		return mWeChatId;
	}

	public void setWeChatId(String weChatId) {
		mWeChatId = weChatId;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String firstName) {
		mFirstName = firstName;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String lastName) {
		mLastName = lastName;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public String getPhone() {
		return mPhone;
	}

	public void setPhone(String phone) {
		mPhone = phone;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public String getPassportNumber() {
		return mPassportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		mPassportNumber = passportNumber;
	}

	public String getAddress() {
		return mAddress;
	}

	public void setAddress(String address) {
		mAddress = address;
	}

	public String getPostalCode() {
		return mPostalCode;
	}

	public void setPostalCode(String postalCode) {
		mPostalCode = postalCode;
	}

	public String getCity() {
		return mCity;
	}

	public void setCity(String city) {
		mCity = city;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public void setCountryCode(String countryCode) {
		mCountryCode = countryCode;
	}

	public String getNationality() {
		return mNationality;
	}

	public void setNationality(String nationality) {
		mNationality = nationality;
	}

	public String getCurrency() {
		return mCurrency;
	}

	public void setCurrency(String currency) {
		mCurrency = currency;
	}

	public String getPartnerCode() {
		return mPartnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		mPartnerCode = partnerCode;
	}

	public String getBankAccountNumber() {
		return mBankAccountNumber;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		mBankAccountNumber = bankAccountNumber;
	}

	public String getSwift() {
		return mSwift;
	}

	public void setSwift(String swift) {
		mSwift = swift;
	}

	public String getBeneficiary() {
		return mBeneficiary;
	}

	public void setBeneficiary(String beneficiary) {
		mBeneficiary = beneficiary;
	}

	public String getBankCountryCode() {
		return mBankCountryCode;
	}

	public void setBankCountryCode(String bankCountryCode) {
		mBankCountryCode = bankCountryCode;
	}

	public String getBankName() {
		return mBankName;
	}

	public void setBankName(String bankName) {
		mBankName = bankName;
	}

	public String getWeChatPaymentId() {
		return mWeChatPaymentId;
	}

	public void setWeChatPaymentId(String weChatPaymentId) {
		mWeChatPaymentId = weChatPaymentId;
	}
}
