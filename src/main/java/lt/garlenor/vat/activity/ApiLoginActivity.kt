/*
 * Handles phone-and-password sign-in. onCreate fills the phone field with the picker's dial
 * prefix, then may hide the phone input, prefill it from a "user" JSON extra and wire the country
 * picker. login() validates the fields and hands an ApiUser to Auth. The outcome comes back as bus
 * events: credential or authentication errors show an error dialog, success stores the user and
 * moves to the user area, and a hard-update event shows a blocking update dialog.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Locale

import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.event.AuthenticationFailedEvent
import lt.garlenor.vat.event.AuthenticationSuccessEvent
import lt.garlenor.vat.event.BadCredentialsEvent
import lt.garlenor.vat.event.HardUpdateEvent
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import lt.garlenor.vat.fragment.dialog.HardUpdateDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.model.request.ApiUser
import lt.garlenor.vat.utils.FieldValidator
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.PPolicyHandler
import lt.garlenor.vat.utils.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class ApiLoginActivity : AbstractActivity() {

    private val TAG: String = ApiLoginActivity::class.java.simpleName

    @BindView(R.id.usernameField)
    lateinit var username: EditText
    @BindView(R.id.passwordField)
    lateinit var password: EditText
    @BindView(R.id.checkbox)
    lateinit var mTermsCheckbox: CheckBox
    @BindView(R.id.loginButton)
    lateinit var mLoginButtonm: Button
    @BindView(R.id.phoneNumberWithCodeView)
    lateinit var mPhoneContainer: ConstraintLayout
    @BindView(R.id.apiLoginMessage)
    lateinit var mLoginMessage: TextView
    @BindView(R.id.termsContainer)
    lateinit var mTermsContainer: ConstraintLayout
    @BindView(R.id.termsText)
    lateinit var mTermsText: TextView

    @BindView(R.id.ccp)
    lateinit var ccp: CountryCodePicker
    @BindView(R.id.ccp_overlay)
    lateinit var ccpOverlay: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api_login)
        ButterKnife.bind(this)

        this.password.typeface = Typeface.DEFAULT

        // If reading the picker's default code throws, the picker is forced to the "cn" name code
        // and the prefix is read again, so the field always starts with a "+code" value.
        val defaultPhoneCode = try {
            String.format(Locale.getDefault(), "+%s", ccp.defaultCountryCode)
        } catch (e: Exception) {
            Lg.exception(e)
            ccp.setDefaultCountryUsingNameCode("cn")
            ccp.setCountryForNameCode("cn")
            String.format(Locale.getDefault(), "+%s", ccp.defaultCountryCode)
        }

        // A code of "370" gives "+370", and the selection of 4 puts the cursor after it, ready for
        // the rest of the number.
        this.username.setText(defaultPhoneCode)
        this.username.setSelection(defaultPhoneCode.length)
        this.password.transformationMethod = PasswordTransformationMethod()

        // This must run after the prefix is set, because prefillUsernameField replaces the text
        // and country whenever a "user" extra is present.
        hideUsername()
        prefillUsernameField()
        PPolicyHandler.addPrivacyPolicyLink(this, mTermsText)
        Utils.setupCountryCodePicker(ccp, ccpOverlay, username, null)
    }

    /**
     * The "usernameHidden" extra switches to a password-only screen. A missing or null "user"
     * extra falls back to an empty User.
     */
    private fun hideUsername() {
        val usernameRemoved = intent.getBooleanExtra("usernameHidden", false)

        val userJson = intent.getStringExtra("user")
        val user = userJson?.run { User.fromJson(this) } ?: User()

        if (usernameRemoved) {
            mPhoneContainer.visibility = View.GONE
            this.username.visibility = View.GONE
            ccp.visibility = View.GONE
            mLoginMessage.setText(R.string.login_enter_your_password)

            // A user with no lastLogin has to tick the terms box. Until then, the login button is
            // enabled only when the box is ticked and the password is non-empty.
            if(user.lastLogin == null) {
                mTermsContainer.visibility = View.VISIBLE
                val termsSub = RxCompoundButton.checkedChanges(mTermsCheckbox)
                val passwordFilled = RxTextView.textChanges(password).map { text -> text.isNotEmpty() }
                // combineLatest needs a value from both streams before it emits. RxBinding emits
                // the current checkbox and text state on subscribe, so the button state is set at
                // once. distinctUntilChanged skips repeated writes of the same state.
                Observable.combineLatest(termsSub, passwordFilled, BiFunction { checked: Boolean, pwdFilled: Boolean -> checked && pwdFilled })
                        .distinctUntilChanged()
                        .subscribe { loginBtnEnable -> mLoginButtonm.isEnabled = loginBtnEnable }
            }
        }
    }

    private fun prefillUsernameField() {
        val json = intent.getStringExtra("user")
        if (json != null) {
            // Positional destructuring takes the 12th and 13th components of User. Reordering
            // User's properties would silently change which values land here.
            val (_, _, _, _, _, _, _, _, _, _, _, countryCode, phoneNumber) = Gson().fromJson(json, User::class.java)
            ccp.setCountryForNameCode(countryCode)
            this.username.setText(phoneNumber, TextView.BufferType.EDITABLE)
        }
    }

    @OnClick(R.id.loginButton)
    fun login() {
        val apiUser = ApiUser()

        val correctPhone = FieldValidator.isPhoneValid(applicationContext, this.username, ccp.selectedCountryNameCode, getString(R.string.registration_error_invalid_phone_number))
        // The password is checked only when the phone is valid, because && short-circuits.
        // Authentication starts only when both checks pass.
        if (correctPhone && !FieldValidator.isEmpty(this.password, getString(R.string.validation_blank_field))) {
            apiUser.username = this.username.text.toString()
            apiUser.password = this.password.text.toString()

            Auth(applicationContext).authenticate(apiUser)
        }
    }

    @OnClick(R.id.forgotPasswordText)
    fun resetPassword(view: View) {
        startActivity(Intent(this, PasswordResetActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBadCredentails(event: BadCredentialsEvent) {
        val dialogFragment = ErrorDialogFragment.newInstance(getString(R.string.authentication_error_dialog_title),
                event.message)
        dialogFragment.show(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationFailed(event: AuthenticationFailedEvent) {
        ErrorDialogFragment.newInstance(getString(R.string.authentication_error_dialog_title), event.message).show(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationSuccess(event: AuthenticationSuccessEvent) {
        // The user is stored before UserAreaActivity starts. finish() then takes this screen off
        // the back stack.
        UserInfo.setUser(this, event.user)
        val intent = Intent(this, UserAreaActivity::class.java)
        intent.putExtra("login_or_registration", true)
        startActivity(intent)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    @OnClick(R.id.backButton)
    fun onBackButtonPress() {
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHardUpdateEvent(event: HardUpdateEvent) {
        // Any progress indicator is hidden before the update dialog appears.
        hideProgress()
        val dialog = HardUpdateDialogFragment()
        dialog.show(supportFragmentManager, HardUpdateDialogFragment.TAG)
    }
}
