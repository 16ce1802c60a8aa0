/*
 * Lets the user view and edit their bank payout details (account number, SWIFT, beneficiary, bank
 * name and bank country) and send them to the server. On creation the form is filled in one of two
 * ways: online, a fetch whose result arrives later as an EventBus UserDataReceivedEvent; offline,
 * directly from UserInfo. Saving checks the network, validates the fields, copies them into the
 * user's client update request and calls UserRepository.updateUser. Success or failure comes back
 * as events handled on the main thread. Intent extras built by newInstance decide whether the
 * screen runs in payment mode or plain editing mode.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.mukesh.countrypicker.CountryPicker

import java.util.ArrayList

import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.api.ReceiptRepository
import lt.garlenor.vat.api.UserRepository
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.databinding.ActivityBankInformationBinding
import lt.garlenor.vat.event.AuthorizationRequiredEvent
import lt.garlenor.vat.event.ProfileUpdateErrorEvent
import lt.garlenor.vat.event.ProfileUpdateSuccessEvent
import lt.garlenor.vat.event.UserDataReceivedEvent
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.utils.Country
import lt.garlenor.vat.utils.FieldValidator
import lt.garlenor.vat.utils.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BankInformationActivity : AbstractActivity() {
    private val userRepository = UserRepository()
    private lateinit var binding: ActivityBankInformationBinding
    /**
     * Read from the intent extras. When false, onCreate replaces the title, hides the cancel
     * button and subtitle, and relabels the save button.
     */
    private var goBackToPayment = false
    /**
     * The same minimum is used by the focus-loss check and by hasFormErrors, so changing it
     * changes both.
     */
    private val minAccountLength = 3
    private val minBeneficiaryLength = 3
    /**
     * Non-null only when passed in the extras. goToUserArea dereferences it with !!, so it must be
     * present whenever cancel can be clicked.
     */
    private var receiptsToRequest: ArrayList<String>? = null
    /**
     * The value sent as bankCountryCode. The country field only shows a name, so this code is kept
     * separately. setUser or the picker sets it.
     */
    private var countryCode: String? = null
    /**
     * Stays null until setUser runs. saveUserInformation dereferences it with !!, so saving
     * assumes a user has been loaded.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg5))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_information)
        binding.swiftExplain.setOnClickListener {
            val message: String = getString(R.string.swift_explanation)
            showInfoDialog(message)
        }
        binding.beneficiaryExplain.setOnClickListener {
            val message: String = getString(R.string.beneficiary_explanation)
            showInfoDialog(message)
        }
        binding.saveButton.setOnClickListener {
            saveUserInformation()
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.countryInput.setOnClickListener {
            showCountryPicker()
        }

        // Zeroes the left, top and right system insets and keeps only the bottom one. For example,
        // insets (0, 72, 0, 48) become (0, 0, 0, 48). The same modified insets are passed down to
        // the children and returned.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val newInsets = windowInsets.replaceSystemWindowInsets(0, 0, 0, windowInsets.systemWindowInsetBottom)
            ViewCompat.onApplyWindowInsets(view, newInsets)
            newInsets
        }

        loadInfo()

        intent.extras?.let {
            goBackToPayment = it.getBoolean(GO_BACK_TO_PAYMENT, false)
            receiptsToRequest = it.getStringArrayList(RECEIPTS_TO_REQUEST)
        }
        bindInputFieldValidation()
        // The layout's default texts are the payment-mode ones, so they are only overridden for
        // plain editing.
        if (!goBackToPayment) {
            binding.title.setText(getString(R.string.bank_account_title))
            binding.cancel.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
            binding.saveButton.setText(R.string.button_save)
        }
    }

    private fun bindInputFieldValidation() {
        // Each check runs only when the field loses focus and already holds text. A blank field is
        // left unflagged until save.
        binding.swiftInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.swiftInput)) {
                    FieldValidator.isSwiftValid(
                        binding.swiftInput,
                        getString(R.string.registration_swift_code_error)
                    )
                }
            }
        }

        binding.accountNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.accountNumber)) {
                    FieldValidator.hasRequiredLength(
                        binding.accountNumber,
                        minAccountLength,
                        getString(R.string.registration_bank_account_error)
                    )
                }
            }
        }

        binding.beneficiaryInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.beneficiaryInput)) {
                    FieldValidator.hasRequiredLength(
                        binding.beneficiaryInput,
                        minBeneficiaryLength,
                        getString(R.string.registration_beneficiary_error)
                    )
                }
            }
        }
        // Focusing the country field opens the picker. On focus loss, any earlier error is cleared
        // once a value is present.
        binding.countryInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showCountryPicker()
            } else if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.countryInput, getString(R.string.validation_blank_field))) {
                    binding.countryInput.error = null
                }
            }
        }
        // Cancel does not save. It hands the receipts to payoutLater and moves on to the user
        // area.
        binding.cancel.setOnClickListener { goToUserArea() }
    }

    private fun loadInfo() {
        // Online, the request is asynchronous: progress stays visible until onUserReceived hides
        // it. Offline, the form is filled at once.
        if (Utils.isNetworkAvailable(this)) {
            userRepository.getUser(this)
            showProgress()
        } else {
            setUser(UserInfo.getUser(this))
        }
    }

    private fun setUser(user: User?) {
        this.user = user
        // Data binding fills the text fields from this user. Only the country field is set by
        // hand, converting the stored code to a display name.
        binding.user = this.user
        // If the user has no bank country code, both countryCode and the country field keep their
        // current values.
        this.user?.getBankCountryCode()?.let {
            countryCode = it
            binding.countryInput.setText(Country.getCountryName(it))
        }
    }

    /**
     * Order matters: the network check comes first, then validation, and only then progress and
     * the request. A failing check returns before any progress is shown.
     */
    private fun saveUserInformation() {
        if (!Utils.isNetworkAvailable(this)) {
            MissingNetworkDialogFragment().show(supportFragmentManager)
            return
        }
        if (hasFormErrors()) {
            return
        }
        showProgress()
        // Starts from the user's existing update request and overwrites only the bank fields. The
        // outcome arrives as ProfileUpdateSuccessEvent or ProfileUpdateErrorEvent.
        user!!.getClientUpdateRequest().also {
            it.bankAccountNumber = binding.accountNumber.getString()
            it.swift = binding.swiftInput.getString()
            it.beneficiary = binding.beneficiaryInput.getString()
            it.bankName = binding.bankName.getString()
            it.bankCountryCode = countryCode
            userRepository.updateUser(it, this)
        }
    }

    /**
     * All three checks run rather than stopping at the first failure, so each invalid field gets
     * its message at once. SWIFT and bank name are not checked here.
     */
    private fun hasFormErrors(): Boolean {
        var hasErrors = false
        if (!FieldValidator.hasRequiredLength(binding.accountNumber, minAccountLength, getString(R.string.registration_bank_account_error))) {
            hasErrors = true
        }
        if (!FieldValidator.hasRequiredLength(binding.beneficiaryInput, minBeneficiaryLength, getString(R.string.registration_beneficiary_error))) {
            hasErrors = true
        }
        if (FieldValidator.isEmpty(binding.countryInput, getString(R.string.validation_blank_field))) {
            hasErrors = true
        }
        return hasErrors
    }

    private fun goToUserArea() {
        val intent = Intent(this, UserAreaActivity::class.java)
        val receiptRepository = ReceiptRepository(this)
        receiptRepository.payoutLater(receiptsToRequest!!, this)
        startActivity(intent)
        finish()
    }

    /**
     * Choosing a country sets both the displayed name and countryCode, keeping them in step.
     */
    private fun showCountryPicker() {
        CountryPicker.Builder()
            .with(this)
            .listener { country ->
                binding.countryInput.setText(country.name)
                countryCode = country.code
            }
            .build()
            .showDialog(this)
    }

    /**
     * Logs the user out and opens the sign-in screen named by the event. This activity itself is
     * not finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequire(event: AuthorizationRequiredEvent) {
        val intent = Intent(this@BankInformationActivity, event.signInActivity)
        Auth.logout(this@BankInformationActivity.applicationContext)
        startActivity(intent)
        Toast.makeText(this, getString(R.string.login_required_toast_message), Toast.LENGTH_LONG).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdateError(event: ProfileUpdateErrorEvent) {
        hideProgress()
        ErrorDialogFragment.newInstance(getString(R.string.common_error), event.error)
            .show(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdateSuccess(event: ProfileUpdateSuccessEvent) {
        hideProgress()
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserReceived(event: UserDataReceivedEvent) {
        hideProgress()
        setUser(event.user)
    }

    companion object {
        private val TAG = BankInformationActivity::class.java.simpleName
        private const val GO_BACK_TO_PAYMENT = "GO_BACK_TO_PAYMENT"
        private const val RECEIPTS_TO_REQUEST = "RECEIPTS_TO_REQUEST"

        /**
         * Builds the launch intent. The extra keys must match those read in onCreate.
         */
        fun newInstance(context: Context, receiptsToRequest: ArrayList<String>, goBackToPayment: Boolean): Intent {
            return Intent(context, BankInformationActivity::class.java).also {
                it.putExtra(RECEIPTS_TO_REQUEST, receiptsToRequest)
                it.putExtra(GO_BACK_TO_PAYMENT, goBackToPayment)
            }
        }
    }
}
