/*
 * Shows and submits a form for WeChat Pay details: WeChat ID, first name, last name, passport
 * number and nationality country. The view model is built in onCreate and, once the view is
 * inflated, its user, progress and submit results drive the form. Stored user data prefills the
 * fields, but a WeChat ID passed in the fragment arguments takes priority. On save, the network
 * check and the blank-field check both must pass before the values go to the view model. The host
 * activity must implement both callback interfaces, which receive the success and cancel events.
 */
package lt.garlenor.vat.fragment.wechat_pay

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.listeners.OnCountryPickerListener

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentWechatPayDetailsBinding
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.extension.setVisible
import lt.garlenor.vat.fragment.dialog.ImageDialogFragment
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.helper.CancelCallback
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.utils.FieldValidator
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.vm.WeChatPayDetailsAVM
import lt.garlenor.vat.vm.WeChatSubmit

class WeChatPayDetailsFragment : AbstractFragment() {

    private lateinit var vm: WeChatPayDetailsAVM
    private lateinit var binding: FragmentWechatPayDetailsBinding
    private lateinit var callback: WeChatPayDetailsCallback
    private lateinit var cancelCallback: CancelCallback
    /**
     * Holds the country code sent on save, separate from the country name shown in the field; it
     * is set by prefillData or the picker and stays empty until one of them runs.
     */
    private var countryCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A custom factory is needed because WeChatPayDetailsAVM takes the Application in its
        // constructor; context is present here because onAttach runs before onCreate.
        vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return WeChatPayDetailsAVM(context!!.applicationContext as Application) as T
            }
        })
                .get(WeChatPayDetailsAVM::class.java)

        // Observed with the fragment's own lifecycle, so progress keeps being tracked while the
        // view is torn down and recreated.
        vm.progress.observe(this, Observer {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWechatPayDetailsBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        val weChatId = getWeChatId()
        // With no WeChat ID in the arguments, the user must type it, so the help image and the
        // longer hint are shown.
        if (weChatId.isEmpty()) {
            binding.wechatIdHelp.setOnClickListener {
                ImageDialogFragment.newInstance(getString(R.string.find_wechat_id_here), R.drawable.wechat_id_help).show(childFragmentManager)
            }
            binding.wechatIdHelp.setVisible(true)
            binding.wechatId.setHint(R.string.wechat_id_with_hint)
        } else {
            binding.wechatIdHelp.setVisible(false)
            binding.wechatId.setHint(R.string.wechat_id)
        }

        binding.cancel.setOnClickListener {
            cancelCallback.cancel()
        }

        binding.country.setOnClickListener {
            showCountryPicker()
        }

        // Opening the picker on focus as well as on click means moving focus into the field also
        // brings up the dialog.
        binding.country.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                showCountryPicker()
            }
        }

        binding.saveButton.setOnClickListener {
            save()
        }

        // Tied to viewLifecycleOwner so observers registered on each onCreateView are dropped with
        // the old view instead of piling up.
        vm.user.observe(viewLifecycleOwner, Observer {
            prefillData(it)
        })

        // Results that are neither Success nor Error are ignored.
        vm.submitResponse.observe(viewLifecycleOwner, Observer {
            if (it is WeChatSubmit.Success) {
                callback.onSubmit()
            } else if (it is WeChatSubmit.Error) {
                showErrorDialog(it.message)
            }
        })

        // Called after the observers above are attached.
        vm.loadInfo()

        return binding.root
    }

    private fun prefillData(user: User) {
        binding.user = user
        countryCode = user.getNationalityCountryCode() ?: ""
        // A non-empty argument wins. For example, argument "abc" gives "abc"; an empty argument
        // falls back to the user's stored ID, and a null stored ID ends up as "".
        val weChatId = getWeChatId().ifEmpty { user.weChatPaymentId }
        binding.wechatId.setText(weChatId ?: "")
    }

    /**
     * Both casts go to the same host; if either interface is missing, the cast fails and the error
     * is rethrown with a clearer message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as WeChatPayDetailsCallback
            cancelCallback = context as CancelCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    /**
     * Returns true when at least one required field is blank; FieldValidator is given the
     * blank-field message for each field.
     */
    private fun hasFormErrors(): Boolean {
        // Every field is validated so that all errors are shown at once
        val wechatIdEmpty = FieldValidator.isEmpty(binding.wechatId, R.string.validation_blank_field)
        val firstNameEmpty = FieldValidator.isEmpty(binding.firstName, R.string.validation_blank_field)
        val lastNameEmpty = FieldValidator.isEmpty(binding.lastName, R.string.validation_blank_field)
        val passportNoEmpty = FieldValidator.isEmpty(binding.passportNo, R.string.validation_blank_field)
        val countryEmpty = FieldValidator.isEmpty(binding.country, R.string.validation_blank_field)
        return wechatIdEmpty || firstNameEmpty || lastNameEmpty || passportNoEmpty || countryEmpty
    }

    private fun save() {

        // The network check runs first, so an offline user sees only the network dialog and no
        // field errors.
        if (!Utils.isNetworkAvailable(activity!!)) {
            MissingNetworkDialogFragment().show(childFragmentManager)
            return
        }

        if (hasFormErrors()) {
            return
        }

        // The country is sent as countryCode, not the text in the country field, which holds the
        // display name.
        vm.updateUser(
            binding.wechatId.getString(),
            binding.firstName.getString(),
            binding.lastName.getString(),
            binding.passportNo.getString(),
            countryCode
        )
    }

    private fun showCountryPicker() {
        val picker = CountryPicker.Builder().with(context!!)
                .listener(object : OnCountryPickerListener {
                    override fun onSelectCountry(country: Country) {
                        // The name is shown to the user while the code is kept for submission.
                        binding.country.setText(country.name)
                        countryCode = country.code
                    }
                })
                .build()
        picker.showDialog(activity!!)
    }

    /* --- Helpers --- */

    private fun getWeChatId(): String {
        // Returns "" when there are no arguments or the key is absent.
        return arguments?.getString(WE_CHAT_ID) ?: ""
    }

    companion object {
        private const val WE_CHAT_ID = "we_chat_id"

        /**
         * The ID is stored in the fragment arguments so it is still readable after the fragment is
         * recreated.
         */
        fun newInstance(weChatId: String): WeChatPayDetailsFragment {
            val arg = Bundle()
            arg.putString(WE_CHAT_ID, weChatId)
            val fragment = WeChatPayDetailsFragment()
            fragment.arguments = arg
            return fragment
        }
    }
}
