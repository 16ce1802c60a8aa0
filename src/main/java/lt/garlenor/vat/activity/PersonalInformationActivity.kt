/*
 * Shows the user's profile in an editable form and sends changes to the server. At creation it
 * either asks UserRepository for the user, with the reply arriving as a UserDataReceivedEvent, or,
 * when offline, uses the copy kept by UserInfo. Either way setUser fills the fields first and only
 * then binds focus validators and the country and currency pickers. Saving validates every field,
 * builds an UpdateClientRequest from field values plus bank details taken from the loaded user,
 * and then waits for a success or error event. A global layout listener pads the form's bottom
 * while the keyboard covers it.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.listeners.OnCountryPickerListener
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.api.CurrenciesRepository
import lt.garlenor.vat.api.UserRepository
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.event.AuthorizationRequiredEvent
import lt.garlenor.vat.event.ProfileUpdateErrorEvent
import lt.garlenor.vat.event.ProfileUpdateSuccessEvent
import lt.garlenor.vat.event.UserDataReceivedEvent
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.model.request.UpdateClientRequest
import lt.garlenor.vat.utils.Country
import lt.garlenor.vat.utils.CurrencyChoiceDialog
import lt.garlenor.vat.utils.FieldValidator
import lt.garlenor.vat.utils.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInformationActivity : AbstractActivity() {
    /**
     * Assigned only by setUser. Reading it before then, for example by pressing save before the
     * fetch returns, throws, because it is lateinit.
     */
    private lateinit var user: User
    /**
     * Makes attachKeyboardListeners add the listener only once, and tells onDestroy whether there
     * is a listener to remove.
     */
    private var keyboardListenersAttached: Boolean = false

    @BindView(R.id.inputFieldContainer)
    lateinit var inputFieldsContainer: View
    @BindView(R.id.scrollView)
    lateinit var mScrollView: ScrollView
    @BindView(R.id.mobilePhoneInput)
    lateinit var mPhoneNumber: EditText
    @BindView(R.id.registrationCcp)
    lateinit var mCountryCodePicker: CountryCodePicker
    @BindView(R.id.ccp_overlay)
    lateinit var mCcpOverlay: Button
    @BindView(R.id.countryInput)
    lateinit var mCountry: EditText
    @BindView(R.id.currencyInput)
    lateinit var mCurrency: EditText
    @BindView(R.id.countryOverlay)
    lateinit var mCountryOverlayClick: View
    @BindView(R.id.currencyOverlay)
    lateinit var mCurrencyOverlayClick: View
    @BindView(R.id.emailInput)
    lateinit var mEmail: EditText
    @BindView(R.id.partnerCodeInput)
    lateinit var mPartnerId: EditText
    @BindView(R.id.passportNumberInput)
    lateinit var mPassportNumber: EditText
    @BindView(R.id.firstNameInput)
    lateinit var mFirstName: EditText
    @BindView(R.id.lastNameInput)
    lateinit var mLastName: EditText
    @BindView(R.id.permanentAddressInput)
    lateinit var mAddress: EditText
    @BindView(R.id.cityInput)
    lateinit var mCity: EditText
    @BindView(R.id.postalCodeInput)
    lateinit var mPostalCode: EditText
    @BindView(R.id.passwordInput)
    lateinit var mPassword: EditText
    @BindView(R.id.rootLayout)
    lateinit var rootLayout: View

    private val TAG = javaClass.simpleName
    private val userRepository = UserRepository()

    /**
     * Bottom padding equals the root height minus the scroll view height, minus the top offset of
     * the content area. For example, a root of 1920, a scroll view of 1000 and a content top of
     * 200 give a padding of 720. When isKeyboardShown reports false, the padding goes back to
     * zero.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rootViewHeight = mScrollView.rootView.height
        val scrollViewHeight = mScrollView.height
        val heightDiff = rootViewHeight - scrollViewHeight
        val contentViewTop = window.findViewById<View>(Window.ID_ANDROID_CONTENT).top

        if (!isKeyboardShown(mScrollView)) {
            inputFieldsContainer.setPadding(0, 0, 0, 0)
        } else {
            val heightDifference = heightDiff - contentViewTop
            inputFieldsContainer.setPadding(0, 0, 0, heightDifference)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_personal_information)
        ButterKnife.bind(this)
        // Attached before any data arrives, so the padding follows the keyboard from the first
        // layout pass.
        attachKeyboardListeners()

        if (Utils.isNetworkAvailable(this)) {
            showProgress()

            // Sent once the screen is shown, after onStart has registered it for the reply's event.
            rootLayout.post { userRepository.getUser(this) }
        } else {
            // Uses the locally stored user without a request. If none is stored, setUser shows an
            // error toast and closes the screen.
            setUser(UserInfo.getUser(this))
        }

        // Sets the password field's typeface explicitly to the platform default.
        mPassword.setTypeface(Typeface.DEFAULT)
    }

    /**
     * Called from setUser after the fields are filled. Each setter replaces the previous listener
     * on that view, so a second call does not stack handlers.
     */
    private fun bindFieldValidation() {
        mEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                FieldValidator.isValidEmail(mEmail, getString(R.string.registration_error_email_address_invalid))
            }
        }

        Utils.setupCountryCodePicker(mCountryCodePicker, mCcpOverlay, mPhoneNumber)

        mPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                FieldValidator.isEmpty(mPassword, getString(R.string.validation_blank_field))
            }
        }

        // A blank name is skipped on focus loss, so no length error appears just for tabbing past
        // it. hasInputError checks the length without this empty guard.
        mFirstName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !FieldValidator.isEmpty(mFirstName)) {
                FieldValidator.hasRequiredLength(mFirstName, 2, String.format(getString(R.string.validation_required_length_error_first_name), 2))
            }
        }

        mLastName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !FieldValidator.isEmpty(mLastName)) {
                FieldValidator.hasRequiredLength(mLastName, 2, String.format(getString(R.string.validation_required_length_error_last_name), 2))
            }
        }

        mCountryOverlayClick.setOnClickListener {
            showCountryPicker()
        }

        mCurrencyOverlayClick.setOnClickListener {
            showCurrencyPicker()
        }
    }

    private fun prefillInputFieldsWithData() {
        user.firstName?.let { mFirstName.setText(it, TextView.BufferType.EDITABLE) }
        user.lastName?.let { mLastName.setText(it, TextView.BufferType.EDITABLE) }
        user.email?.let { mEmail.setText(it, TextView.BufferType.EDITABLE) }
        user.phone?.let {
            mPhoneNumber.setText(it, TextView.BufferType.EDITABLE)
            // A stored number may lack the leading plus. For example "4412345" becomes "+4412345"
            // so the region lookup can read it as international. If no region is found, the code
            // picker keeps its current country.
            val internationalFormattedPhone = if (!it.startsWith("+")) "+$it" else it
            Utils.getRegionCodeFromPhoneNumber(this, internationalFormattedPhone)?.let { region ->
                mCountryCodePicker.setCountryForNameCode(region)
            }
        }
        user.passportNumber?.let {
            mPassportNumber.setText(it)
        }
        user.address?.let {
            mAddress.setText(it)
        }
        user.city?.let {
            mCity.setText(it)
        }
        user.postalCode?.let {
            mPostalCode.setText(it)
        }

        // The field shows the country name while the tag keeps the code, and saveUserInformation
        // reads the tag first.
        user.countryCode?.let {
            mCountry.setText(Country.getCountryName(it))
            mCountry.tag = it
        }

        // The partner field is made visible only when there is no code. saveUserInformation uses
        // that visibility to decide whether to send the field.
        if(user.partnerCode == null || user.partnerCode!!.isEmpty()) {
            mPartnerId.visibility = View.VISIBLE
        }

        // An unknown currency code blanks the field and leaves the tag unset. The empty-field
        // check in hasInputError then blocks saving until a currency is picked.
        user.currency?.let {
            val currency = CurrenciesRepository.getByCode(this, it)
            if (currency != null) {
                mCurrency.setText(currency.toString())
                mCurrency.tag = it
            } else {
                mCurrency.setText("")
            }
        }
    }

    @OnClick(R.id.saveButton)
    fun saveUserInformation() {
        // Checked before validation, so an offline save shows only the network dialog and no field
        // errors.
        if (!Utils.isNetworkAvailable(this)) {
            val dialog = MissingNetworkDialogFragment()
            dialog.show(supportFragmentManager)
            return
        }

        if (hasInputError()) {
            return
        }

        val request = UpdateClientRequest()
        request.passportNumber = mPassportNumber.getString()
        request.firstName = mFirstName.getString()
        request.lastName = mLastName.getString()
        request.address = mAddress.getString()
        request.postalCode = mPostalCode.getString()
        request.city = mCity.getString()
        // The tag is set by prefill or the picker. When there is no tag, the visible country name
        // is mapped back to an ISO code.
        request.countryCode = (mCountry.getTag() as? String) ?: Country.getCountryISOCode(mCountry.getString())
        request.email = mEmail.getString()
        request.phone = mPhoneNumber.getString()
        // These bank fields have no inputs on this screen. They are copied from the loaded user so
        // the request carries the same values.
        request.bankAccountNumber = user.bankAccountNumber
        request.swift = user.swiftCode
        request.beneficiary = user.correspondents
        // A missing tag gives an empty string. Validation has already required the currency text
        // to be non-empty.
        request.currency = mCurrency.tag as? String ?: ""

        // An existing partner code always wins over the field. The field's value is sent only when
        // there was no code (null or empty) and the field is visible.
        if (!user.partnerCode.isNullOrEmpty()) {
            request.partnerCode = user.partnerCode
        } else if (mPartnerId.visibility == View.VISIBLE) {
            request.partnerCode = mPartnerId.getString()
        }

        // hasInputError does not check the password, so an empty field is sent as an empty string.
        mPassword.text?.let {
            request.password = it.toString()
        }

        // Progress is hidden again by onProfileUpdateError or onProfileUpdateSuccess.
        showProgress()
        userRepository.updateUser(request, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserReceived(event: UserDataReceivedEvent) {
        hideProgress()
        setUser(event.user)
    }

    /**
     * The order matters: the user is stored before prefill because prefillInputFieldsWithData
     * reads this.user.
     */
    private fun setUser(user: User?) {
        if (user == null) {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show()
            finish()
        } else {
            this.user = user

            prefillInputFieldsWithData()
            bindFieldValidation()
        }
    }

    // Every field is validated so that all errors are shown at once
    private fun hasInputError(): Boolean {
        var hasError = !FieldValidator.isValidEmail(mEmail, getString(R.string.registration_error_email_address_invalid))
        // The || skips isPhoneValid when the field is empty, so only the blank-field error shows.
        // The code picker's country is passed so a local number is checked against it.
        if (FieldValidator.isEmpty(mPhoneNumber, getString(R.string.validation_blank_field))
                || !FieldValidator.isPhoneValid(applicationContext, mPhoneNumber, mCountryCodePicker.selectedCountryNameCode, getString(R.string.registration_error_invalid_phone_number))) {
            hasError = true
        }
        if (!FieldValidator.hasRequiredLength(mFirstName, 2, String.format(getString(R.string.validation_required_length_error_first_name), 2))) {
            hasError = true
        }
        if (!FieldValidator.hasRequiredLength(mLastName, 2, String.format(getString(R.string.validation_required_length_error_last_name), 2))) {
            hasError = true
        }
        if (FieldValidator.isEmpty(mAddress, getString(R.string.validation_blank_field))) {
            hasError = true
        }
        if (FieldValidator.isEmpty(mCity, getString(R.string.validation_blank_field))) {
            hasError = true
        }
        if (FieldValidator.isEmpty(mCurrency, getString(R.string.validation_blank_field))) {
            hasError = true
        }
        if (FieldValidator.isEmpty(mCountry, getString(R.string.validation_blank_field))) {
            hasError = true
        }
        if (FieldValidator.isEmpty(mPostalCode, getString(R.string.validation_blank_field))) {
            hasError = true
        }
        return hasError
    }


    /**
     * Toolbar home does not do plain up navigation. It opens UserAreaActivity with last_fragment
     * set to 2, then closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val intent = Intent(this, UserAreaActivity::class.java)
            intent.putExtra("last_fragment", 2)
            startActivity(intent)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequired(event: AuthorizationRequiredEvent) {
        // Logs out before showing the dialog. OK opens SignInActivity but leaves this activity in
        // place.
        Auth.logout(applicationContext)

        AlertDialog.Builder(this)
                .setMessage(event.message)
                .setTitle(R.string.auth_required)
                .setPositiveButton(R.string.common_ok,
                        DialogInterface.OnClickListener { _, _ ->
                            startActivity(Intent(this, SignInActivity::class.java))
                        })
                .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdateError(event: ProfileUpdateErrorEvent) {
        hideProgress()
        showErrorDialog(event.error)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdateSuccess(event: ProfileUpdateSuccessEvent) {
        hideProgress()

        // Tells the activity that started this one that the profile was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    @OnClick(R.id.backButton)
    fun onBackButtonPress() {
        onBackPressed()
    }

    /**
     * Safe to call more than once. Only the first call registers the listener.
     */
    private fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }

        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardListenersAttached = true
    }

    private fun showCountryPicker() {
        val picker = CountryPicker.Builder().with(this).listener(object : OnCountryPickerListener {
            override fun onSelectCountry(country: com.mukesh.countrypicker.Country) {
                mCountry.setText(country.name)
                mCountry.tag = country.code
                // Picking a country also moves the phone code picker to the same country. It also
                // clears any blank-field error left by an earlier validation.
                mCountryCodePicker.setCountryForNameCode(country.code)
                mCountry.error = null
            }
        }).build()

        // Display Dialog
        picker.showDialog(this)
    }

    private fun showCurrencyPicker() {
        val currencies = CurrenciesRepository.getCurrencies(this)
        CurrencyChoiceDialog.show(this, currencies) { currency ->
            mCurrency.setText(currency.toString())
            // Stores the code in the tag, because saveUserInformation sends the tag rather than
            // the displayed text.
            mCurrency.tag = currency.code
            mCurrency.error = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed only when it was attached, so the view tree observer stops
        // calling into this destroyed activity's views.
        if(keyboardListenersAttached) {
            rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

}
