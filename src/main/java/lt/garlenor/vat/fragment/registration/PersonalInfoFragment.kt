/*
 * Collects a registrant's name, optional email, phone and, unless the stored request marks an
 * OAuth sign-in, a password, then asks the hosting RegistrationActivity to advance once every
 * check passes. onCreateView wires click handlers, attaches focus-loss validators, ties the Next
 * button's enabled state to live text of the required fields, and finally prefills fields from the
 * shared CreateClientRequest. That request is read during onCreateView, so setUserRequestData must
 * run before the view is created for prefill and the password-field choice to reflect it. Pressing
 * Next reruns every validator and only advances when all pass.
 */
package lt.garlenor.vat.fragment.registration

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import java.util.Locale
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.RegistrationActivity
import lt.garlenor.vat.databinding.FragmentRegistrationPersonalInfoBinding
import lt.garlenor.vat.fragment.dialog.InfoDialogFragment
import lt.garlenor.vat.model.request.CreateClientRequest
import lt.garlenor.vat.utils.FieldValidator
import lt.garlenor.vat.utils.Utils

class PersonalInfoFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationPersonalInfoBinding
    /**
     * Starts as an empty request, so the !! reads in isOAuthLogin and prefill find a value even
     * when setUserRequestData is never called.
     */
    private var clientRequest: CreateClientRequest? = CreateClientRequest()

    /**
     * True only for an authType exactly equal to "facebook", "google" or "wechat"; null or any
     * other value, including a different letter case, is treated as a password sign-up.
     */
    private val isOAuthLogin: Boolean
        get() = clientRequest!!.authType != null
                && (clientRequest!!.authType == "facebook"
                || clientRequest!!.authType == "google"
                || clientRequest!!.authType == "wechat")

    companion object {

        fun newInstance(page: Int): PersonalInfoFragment {
            val fragment = PersonalInfoFragment()
            val args = Bundle()
            args.putInt("page", page)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_personal_info, container, false)

        binding.nextStepButton.setOnClickListener { nextStep() }
        binding.firstNameHelp.setOnClickListener { showNameInputHelp() }
        binding.lastNameHelp.setOnClickListener { showNameInputHelp() }

        // The default dial code is written into the phone field before prefill, so prefill's
        // setText replaces it when the request already holds a phone; the textChanges
        // subscriptions exist by then, so the button state follows the prefilled text.
        bindInputFieldValidation()
        handleNextButtonStatus()
        prefillInputFieldsWithData()

        return binding.root
    }

    private fun bindInputFieldValidation() {
        // Builds "+<code>" from the picker's default country, e.g. code 370 gives "+370"; if
        // reading it throws, the picker's default and current country are both set to "cn" and the
        // prefix is read again.
        val defaultCountryCodeStr: String = try {
            String.format(Locale.getDefault(), "+%s", binding.registrationCcp.defaultCountryCode)
        } catch (e: Exception) {
            binding.registrationCcp.setDefaultCountryUsingNameCode("cn")
            binding.registrationCcp.setCountryForNameCode("cn")
            String.format(Locale.getDefault(), "+%s", binding.registrationCcp.defaultCountryCode)
        }


        // Email is only checked when focus leaves a non-empty field, so passing over an empty
        // email shows no error, matching hasValidInput where an empty email is accepted.
        binding.emailInput.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.emailInput)) {
                    FieldValidator.isValidEmail(binding.emailInput, getString(R.string.registration_error_email_address_invalid))
                }
            }
        }

        binding.mobilePhoneInput.setText(defaultCountryCodeStr)
        // Moves the cursor after the prefix so typed digits append to the dial code.
        binding.mobilePhoneInput.setSelection(binding.mobilePhoneInput.text!!.length)

        // Each country picked is passed to the activity as its ISO code through setCountryCode.
        Utils.setupCountryCodePicker(binding.registrationCcp, binding.ccpOverlay, binding.mobilePhoneInput) {
            (activity as RegistrationActivity).setCountryCode(it.iso)
        }

        // OAuth sign-ups have no password, so its wrapper is hidden and no password listener is
        // attached.
        if (isOAuthLogin) {
            binding.passwordInputWrapper.visibility = View.GONE
        } else {
            binding.passwordInput.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (!FieldValidator.isEmpty(binding.passwordInput)) {
                        FieldValidator.isEmpty(binding.passwordInput, getString(R.string.validation_blank_field))
                    }
                }
            }
        }

        binding.firstNameInput.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.firstNameInput)) {
                    // On leaving a non-empty first name, requires at least 2 characters; 2 is also
                    // formatted into the error text.
                    FieldValidator.hasRequiredLength(binding.firstNameInput, 2,
                        String.format(getString(R.string.validation_required_length_error_first_name), 2))
                }
            }
        }

        binding.lastNameInput.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (!FieldValidator.isEmpty(binding.lastNameInput)) {
                    FieldValidator.hasRequiredLength(binding.lastNameInput, 2,
                        String.format(getString(R.string.validation_required_length_error_first_name), 2))
                }
            }
        }

        // The button's isPressed flag doubles as the toggle state and is flipped after each click:
        // when not pressed the field switches to visible text with the show icon, when pressed it
        // switches back to password input with the hide icon.
        binding.showPassword.setOnClickListener {

            if (binding.showPassword.isPressed) {
                binding.showPassword.setImageResource(R.drawable.ic_hide_password)
                binding.passwordInput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.showPassword.setImageResource(R.drawable.ic_show_password)
                binding.passwordInput.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            binding.showPassword.isPressed = !binding.showPassword.isPressed
        }

    }

    private fun prefillInputFieldsWithData() {
        if (clientRequest != null) {
            if (clientRequest!!.firstName != null) {
                binding.firstNameInput.setText(clientRequest!!.firstName, TextView.BufferType.EDITABLE)
            }

            if (clientRequest!!.lastName != null) {
                binding.lastNameInput.setText(clientRequest!!.lastName, TextView.BufferType.EDITABLE)
            }

            if (clientRequest!!.email != null) {
                binding.emailInput.setText(clientRequest!!.email, TextView.BufferType.EDITABLE)
            }

            if (clientRequest!!.phone != null) {
                // The picker is moved to the region parsed from the stored phone; when no region
                // is found it keeps the country set earlier.
                val regionCode = Utils.getRegionCodeFromPhoneNumber(context!!, clientRequest!!.phone!!)
                if (regionCode != null) {
                    binding.registrationCcp.setCountryForNameCode(regionCode)
                }
                binding.mobilePhoneInput.setText(clientRequest!!.phone, TextView.BufferType.EDITABLE)
                binding.mobilePhoneInput.setSelection(binding.mobilePhoneInput.text!!.length)
            }
        }
    }

    /**
     * Enables Next only while first and last name are non-empty and the phone text is longer than
     * 5 characters, counting the dial prefix, e.g. "+370" fails but "+37061" passes. textChanges
     * emits the current text on subscription, so combineLatest yields a state right away, and
     * distinctUntilChanged skips repeated writes of the same value.
     */
    private fun handleNextButtonStatus() {

        val firstNameObservable = RxTextView.textChanges(binding.firstNameInput)
            .map { firstName -> firstName.isNotEmpty() }
        val lastNameObservable = RxTextView.textChanges(binding.lastNameInput)
            .map { lastName -> lastName.isNotEmpty() }
        val phoneObservable = RxTextView.textChanges(binding.mobilePhoneInput)
            .map { phone -> phone.length > 5 }

        // The password stream is only combined when the password field is shown; email is never
        // part of the button state.
        if (!isOAuthLogin) {
            val passwordObservable = RxTextView.textChanges(binding.passwordInput)
                .map { password -> password.isNotEmpty() }

            Observable.combineLatest(
                firstNameObservable,
                lastNameObservable,
                phoneObservable,
                passwordObservable,
                Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { firstName, lastName, phone, password ->
                    firstName && lastName && phone && password
                }
            )
                .distinctUntilChanged()
                .subscribe { nextStepButtonStatus -> binding.nextStepButton.isEnabled = nextStepButtonStatus }

        } else {
            Observable.combineLatest(
                firstNameObservable,
                lastNameObservable,
                phoneObservable,
                Function3<Boolean, Boolean, Boolean, Boolean> { firstName, lastName, phone ->
                    firstName && lastName && phone
                }
            )
                .distinctUntilChanged()
                .subscribe { nextStepButtonStatus -> binding.nextStepButton.isEnabled = nextStepButtonStatus }
        }
    }

    /**
     * Replaces the request read by isOAuthLogin and prefill; after the view exists, a new request
     * only changes isOAuthLogin's result inside hasValidInput.
     */
    fun setUserRequestData(request: CreateClientRequest) {
        clientRequest = request
    }

    /**
     * Validate all input fields in this step
     */
    private fun hasValidInput(): Boolean {
        // Email is optional: empty passes, otherwise it must pass the email format check.
        val isEmailOk = if (!FieldValidator.isEmpty(binding.emailInput)) {
            FieldValidator.isValidEmail(binding.emailInput, getString(R.string.registration_error_email_address_invalid))
        } else true

        // Unlike the focus listeners, names are checked even when empty, so an empty name fails
        // here with the length error.
        val isFirstNameOk = FieldValidator.hasRequiredLength(
            binding.firstNameInput, 2,
            String.format(getString(R.string.validation_required_length_error_first_name), 2)
        )
        val isLastNameOk = FieldValidator.hasRequiredLength(
            binding.lastNameInput, 2,
            String.format(getString(R.string.validation_required_length_error_first_name), 2)
        )

        // Every field is validated so that each one shows its own error
        val isPhoneOk = if (!FieldValidator.isEmpty(
                binding.mobilePhoneInput, getString(R.string.validation_blank_field))) {
            // The phone is checked against the country currently selected in the picker; an empty
            // phone shows the blank-field error and fails without this check.
            FieldValidator.isPhoneValid(
                context!!,
                binding.mobilePhoneInput,
                binding.registrationCcp.selectedCountryNameCode,
                getString(R.string.registration_error_invalid_phone_number)
            )
        } else false

        // A password only needs to be non-empty; OAuth sign-ups skip it.
        val isPasswordOk = if (!isOAuthLogin) {
            !FieldValidator.isEmpty(binding.passwordInput, getString(R.string.validation_blank_field))
        } else true

        return isEmailOk && isFirstNameOk && isLastNameOk && isPhoneOk && isPasswordOk
    }

    private fun nextStep() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // RegistrationActivity.
        if (hasValidInput()) {
            (activity as RegistrationActivity).nextStep()
        }
    }

    private fun showNameInputHelp() {
        val message = getString(R.string.registration_name_help)
        val infoDialogFragment = InfoDialogFragment.newInstance(message)
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // the activity.
        infoDialogFragment.show(childFragmentManager)
    }

}
