/*
 * Collects a CreateClientRequest across two fragments and submits it through RegisterUser.
 * createRequest seeds it from the intent extras, both fragments are handed this request, nextStep
 * and register copy the bound input fields into it, and the @Subscribe handlers act on the
 * outcome.
 */
package lt.garlenor.vat.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.auth.RegisterUser
import lt.garlenor.vat.databinding.FragmentRegistrationAddressInfoBinding
import lt.garlenor.vat.databinding.FragmentRegistrationPersonalInfoBinding
import lt.garlenor.vat.event.RegistrationErrorEvent
import lt.garlenor.vat.event.RegistrationEvent
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.fragment.registration.AddressInfoFragment
import lt.garlenor.vat.fragment.registration.PersonalInfoFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.request.CreateClientRequest

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registration in two steps, personal info then address info, sent through RegisterUser. Started
 * empty for a sign-up, or with the "user" JSON of a social or QR login whose profile must be
 * completed (with "action"; for PROFILE_UPDATE the JSON carries the token).
 */
class RegistrationActivity : AbstractActivity() {

    private lateinit var request: CreateClientRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        request = createRequest()

        if (savedInstanceState == null) {
            val fragment = PersonalInfoFragment.newInstance(0)
            fragment.setUserRequestData(request)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    private fun createRequest(): CreateClientRequest {
        // A missing or empty extra starts a blank request; otherwise the JSON from a social or QR
        // login prefills it with Gson.
        val userJson = intent.getStringExtra(USER)
        val request = if (userJson.isNullOrEmpty()) CreateClientRequest()
            else Gson().fromJson(userJson, CreateClientRequest::class.java)

        // Both fields are always overwritten from the extras, so a missing extra sets them to null
        // even if the JSON had a value.
        request.authType = intent.getStringExtra(AUTH_TYPE)
        request.action = intent.getStringExtra(ACTION)
        // A partner code from the JSON wins; otherwise the stored sign-up id is used, and an empty
        // id becomes null rather than an empty string.
        if (request.partnerCode.isNullOrEmpty()) {
            request.partnerCode = Preferences.getSignUpId(this).ifEmpty { null }
        }
        return request
    }

    /**
     * The phone's country is taken as the default country of residence for the next step.
     */
    fun setCountryCode(countryCode: String) {
        // For example "lt" becomes "LT"; uppercase uses the invariant locale.
        request.countryCode = countryCode.uppercase()
    }

    fun nextStep() {
        // With no fragment in the content frame nothing happens; if the fragment's view has no
        // binding, the fields are skipped but the address step still opens.
        val personal = supportFragmentManager.findFragmentById(android.R.id.content) ?: return
        DataBindingUtil.getBinding<FragmentRegistrationPersonalInfoBinding>(personal.requireView())?.let {
            request.firstName = it.firstNameInput.getString()
            request.lastName = it.lastNameInput.getString()
            // An empty email or password is sent as null, while empty names and phone stay empty
            // strings.
            request.email = it.emailInput.getString().ifEmpty { null }
            request.phone = it.mobilePhoneInput.getString()
            request.password = it.passwordInput.getString().ifEmpty { null }
        }

        val fragment = AddressInfoFragment.newInstance()
        fragment.setUserRequestData(request)
        replaceFragment(fragment)
    }

    fun register() {
        // Only acts while the address step is shown; otherwise no progress appears and nothing is
        // sent.
        val address = supportFragmentManager.findFragmentById(android.R.id.content) as? AddressInfoFragment ?: return
        DataBindingUtil.getBinding<FragmentRegistrationAddressInfoBinding>(address.requireView())?.let {
            request.passportNumber = it.passportNumberInput.getString().ifEmpty { null }
            request.address = it.permanentAddressInput.getString()
            request.postalCode = it.postalCodeInput.getString()
            request.city = it.cityInput.getString()
        }
        // A prefilled country or currency has no picked code; the request keeps its own then.
        address.getSelectedCountryCode()?.let { request.countryCode = it }
        address.getSelectedCurrencyCode()?.let { request.currency = it }

        showProgress()
        RegisterUser(applicationContext).register(request)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegistration(event: RegistrationEvent) {
        hideProgress()
        val token = event.token
        val user = event.user
        // A success status alone is not enough: without both token and user the error branch runs.
        if (event.status == "success" && token != null && user != null) {
            // The token is saved before the user area starts, and finishAffinity then closes this
            // activity and those below it in the task, so back does not lead into sign-up.
            Auth.saveApiToken(token, this)
            UserInfo.setUser(this, user)
            val intent = UserAreaActivity.newInstance(this)
            intent.putExtra("login_or_registration", true)
            startActivity(intent)
            finishAffinity()
        } else {
            // Errors are joined one per line, so two errors give two lines; a null or empty list
            // gives an empty result and so the generic message.
            val errors = event.validationErrors?.joinToString("\n") { it.error }
            showErrorDialog(if (errors.isNullOrEmpty()) getString(R.string.unknown_error) else errors)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegistrationError(event: RegistrationErrorEvent) {
        hideProgress()
        // The event's contents are not shown; every such failure gets the generic message.
        showErrorDialog(getString(R.string.unknown_error))
    }

    companion object {
        /**
         * These keys match the extras QRCodeLoginActivity puts on its intents.
         */
        private const val USER = "user"
        private const val ACTION = "action"
        private const val AUTH_TYPE = "authType"
    }
}
