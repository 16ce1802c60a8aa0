/*
 * Collects the address step of registration: street address, postal code, city, country, base
 * currency and a consent checkbox. Typed fields are checked for blanks when they lose focus.
 * Country and currency come from picker dialogs, which put the display name in the input's text
 * and the code in its tag. A reactive stream enables the register button only while all five
 * inputs are non-empty and the box is checked. Taps on the button go to the hosting activity, and
 * the chosen codes are exposed through getters.
 */
package lt.garlenor.vat.fragment.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.mukesh.countrypicker.CountryPicker
import io.reactivex.Observable
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.RegistrationActivity
import lt.garlenor.vat.api.CurrenciesRepository
import lt.garlenor.vat.databinding.FragmentRegistrationAddressInfoBinding
import lt.garlenor.vat.model.request.CreateClientRequest
import lt.garlenor.vat.utils.CurrencyChoiceDialog
import lt.garlenor.vat.utils.FieldValidator
import lt.garlenor.vat.utils.PPolicyHandler
import java.util.Locale

class AddressInfoFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationAddressInfoBinding
    /**
     * Stays null unless setUserRequestData is called. It is read only while the view is created,
     * so it must be set before then for any prefill to happen.
     */
    private var clientRequest: CreateClientRequest? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_registration_address_info,
            container,
            false
        )
        // The stream is subscribed before prefilling, so the setText calls in prefill also pass
        // through textChanges and count prefilled fields as filled.
        handleRegisterButtonStatus()
        bindInputFieldValidation()
        prefillInputFieldsWithData()
        binding.registerButton.setOnClickListener { register() }
        PPolicyHandler.addPrivacyPolicyLink(requireActivity(), binding.policyText)

        return binding.root
    }

    private fun bindInputFieldValidation() {
        // Blank checks run only on focus loss. A field the user never enters is never flagged
        // here, but the register button still stays disabled for it.
        binding.permanentAddressInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                FieldValidator.isEmpty(binding.permanentAddressInput, getString(R.string.validation_blank_field))
            }
        }
        binding.postalCodeInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                FieldValidator.isEmpty(binding.postalCodeInput, getString(R.string.validation_blank_field))
            }
        }
        binding.cityInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                FieldValidator.isEmpty(binding.cityInput, getString(R.string.validation_blank_field))
            }
        }
        // These overlays sit over the country and currency inputs and open the pickers, so those
        // values come only from the dialogs or from prefill.
        binding.countryOverlay.setOnClickListener { showCountryPicker() }
        binding.currencyOverlay.setOnClickListener { showCurrencyPicker() }
    }

    private fun handleRegisterButtonStatus() {
        // Only emptiness is tested, so text made of spaces, such as " ", counts as filled.
        val permanentAddressFilledObservable = RxTextView.textChanges(binding.permanentAddressInput).map { it.isNotEmpty() }
        val postalCodeFilledObservable = RxTextView.textChanges(binding.postalCodeInput).map { it.isNotEmpty() }
        val cityFilledObservable = RxTextView.textChanges(binding.cityInput).map { it.isNotEmpty() }
        val baseCurrencyFilledObservable = RxTextView.textChanges(binding.currencyInput).map { it.isNotEmpty() }
        val countryFilledObservable = RxTextView.textChanges(binding.countryInput).map { it.isNotEmpty() }
        val checkboxAcceptedObservable = RxCompoundButton.checkedChanges(binding.checkbox)

        // Register is enabled only when every field is filled and the checkbox is checked
        Observable.combineLatest(
            permanentAddressFilledObservable,
            cityFilledObservable,
            postalCodeFilledObservable,
            baseCurrencyFilledObservable,
            countryFilledObservable,
            checkboxAcceptedObservable,
            { t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean, t5: Boolean, t6: Boolean ->
                t1 && t2 && t3 && t4 && t5 && t6
            }
        ).distinctUntilChanged().subscribe { currentlyEnabled ->
            binding.registerButton.isEnabled = currentlyEnabled
        }
    }

    private fun prefillInputFieldsWithData() {
        clientRequest?.let { data ->
            data.passportNumber?.let { binding.passportNumberInput.setText(it, TextView.BufferType.EDITABLE) }
            data.address?.let { binding.permanentAddressInput.setText(it, TextView.BufferType.EDITABLE) }
            data.postalCode?.let { binding.postalCodeInput.setText(it, TextView.BufferType.EDITABLE) }
            data.city?.let { binding.cityInput.setText(it, TextView.BufferType.EDITABLE) }
            // Only the display text is set here and the tag stays unset. getSelectedCountryCode
            // therefore returns null until a country is picked. For example, "LT" shows as
            // "Lithuania" in an English default locale.
            data.countryCode?.let { countryCode ->
                val displayCountry = Locale("", countryCode).displayCountry
                binding.countryInput.setText(displayCountry, TextView.BufferType.EDITABLE)
            }
            data.currency?.let {
                // An unknown code gives empty text, which keeps the register button disabled.
                binding.currencyInput.setText(CurrenciesRepository.getByCode(context!!, it)?.toString() ?: "")
            }
        }
    }

    private fun showCountryPicker() {
        CountryPicker.Builder()
            .with(context!!)
            .listener { country ->
                binding.countryInput.setText(country.name)
                // This tag is what getSelectedCountryCode returns. Clearing the error removes any
                // earlier validation message.
                binding.countryInput.tag = country.code
                binding.countryInput.error = null
            }.build()
            .showDialog(activity!!)
    }

    private fun showCurrencyPicker() {
        CurrencyChoiceDialog.show(context!!, CurrenciesRepository.getCurrencies(context!!)) {
            binding.currencyInput.setText(it.toString())
            // This tag is what getSelectedCurrencyCode returns. A currency that is only prefilled
            // has no tag.
            binding.currencyInput.tag = it.code
            binding.currencyInput.error = null
        }
    }

    /**
     * The cast requires the host to be RegistrationActivity; any other host throws
     * ClassCastException.
     */
    private fun register() {
        (activity as RegistrationActivity).register()
    }

    /**
     * Sets the request data used to prefill the input fields.
     */
    fun setUserRequestData(request: CreateClientRequest) {
        this.clientRequest = request
    }

    fun getSelectedCountryCode(): String? {
        // The as? cast yields null when no country has been picked.
        return binding.countryInput.tag as? String
    }

    fun getSelectedCurrencyCode(): String? {
        return binding.currencyInput.tag as? String
    }

    companion object {
        fun newInstance(): AddressInfoFragment = AddressInfoFragment()
    }
}
