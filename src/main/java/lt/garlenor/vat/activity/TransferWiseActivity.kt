/*
 * Shows a payout form for the receipt IDs passed in the launching intent and submits it. The
 * activity builds TransferwiseAVM through a custom factory, then only reacts to its LiveData
 * streams. Progress toggles a spinner, and data renders either the form fields or an error panel.
 * The action response either closes the screen with RESULT_OK or shows a dialog. A missing client
 * currency sends the user to the profile screen, and a successful return from there reloads the
 * form.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ActivityTransferwiseBinding
import lt.garlenor.vat.extension.gone
import lt.garlenor.vat.extension.hideKeyboard
import lt.garlenor.vat.extension.visible
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.transferwise.FormElement
import lt.garlenor.vat.utils.DataError
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.vm.BankAction
import lt.garlenor.vat.vm.FormData
import lt.garlenor.vat.vm.TransferwiseAVM

class TransferWiseActivity : AbstractActivity() {

    private lateinit var viewmodel: TransferwiseAVM
    private lateinit var binding: ActivityTransferwiseBinding

    companion object {
        private const val RECEIPTS_TO_REQUEST = "RECEIPTS_TO_REQUEST"
        /**
         * Request code that onActivityResult matches to tell a profile-edit result apart from
         * other results.
         */
        private const val PROFILE_UPDATE_REQUEST = 3243

        /**
         * The list is stored under RECEIPTS_TO_REQUEST, and getReceiptsToRequest reads it back, so
         * launching this activity without that extra makes creation throw.
         */
        fun newInstance(context: Context, receiptsToRequest: ArrayList<String>): Intent {
            val intent = Intent(context, TransferWiseActivity::class.java)
            intent.putExtra(RECEIPTS_TO_REQUEST, receiptsToRequest)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg5))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transferwise)
        scrollBelowStatusBar(binding.root)

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.cancel.setOnClickListener {
            cancel()
        }

        binding.sendButton.setOnClickListener {
            send()
        }

        // A factory is needed because the view model takes constructor arguments.
        // ViewModelProviders calls create only when this activity's store has no instance, so
        // after a rotation the existing view model is reused and the receipts are not read again.
        val factory = object  : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return TransferwiseAVM(this@TransferWiseActivity, application, getReceiptsToRequest()) as T
            }
        }

        viewmodel = ViewModelProviders.of(this, factory).get(TransferwiseAVM::class.java)

        // The !! throws if a null value is ever posted.
        viewmodel.progress.observe(this, Observer<Boolean> { loading ->
            if (loading!!)
                showProgress()
            else
                hideProgress()
        })

        viewmodel.message.observe(this, Observer<String> { message ->
            showToast(message!!)
        })

        // Any other DataResponse subtype is ignored.
        viewmodel.data.observe(this, Observer<DataResponse<FormData>> { data ->
            if (data is DataResponse.Success)
                showForm(data.value.formElements)
            else if (data is DataResponse.Error)
                showError(data.error)
        })

        viewmodel.actionResponse.observe(this, Observer<BankAction> { action ->
            if (action is BankAction.SubmitSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else if (action is BankAction.SubmitError)
                showErrorDialog(action.message)
        })
    }

    private fun showForm(data: List<FormElement>) {
        binding.content.visible()
        // Clearing first keeps a repeated Success emission from duplicating fields. It also
        // detaches the old views, so adding the same FormElement views again does not fail because
        // they already have a parent.
        binding.fieldsContainer.removeAllViews()
        data.forEach {
            binding.fieldsContainer.addView(it.view)
        }
    }

    private fun showError(error: DataError) {
        binding.content.gone()
        binding.errorView.visible()
        // Only this exact errorHash gets the profile shortcut; every other error shows the generic
        // retry panel.
        if (error.errorHash == "CLIENT_CURRENCY_UNDEFINED") {
            binding.errorView.showCustom(getString(R.string.shop_locator_attention), getString(R.string.please_choose_currency), getString(R.string.open_profile)) {
                startActivityForResult(Intent(this, PersonalInformationActivity::class.java), PROFILE_UPDATE_REQUEST)
            }
        }
        else {
            // The panel is hidden before retrying; with a null callback the tap only hides it.
            binding.errorView.showError(error.message) {
                binding.errorView.gone()
                error.retryCallback?.invoke()
            }
        }
    }

    private fun send() {
        // Without a network connection, the dialog is shown and no validation or sending happens.
        if (!Utils.isNetworkAvailable(this)) {
            val missingConnectionDialog = MissingNetworkDialogFragment()
            missingConnectionDialog.show(supportFragmentManager)
            return
        }

        if (viewmodel.isFormValid()) {
            binding.root.hideKeyboard()
            viewmodel.send()
        }
    }

    private fun cancel() {
        // The receipts are handed to payoutLater, then the user area starts and finishAffinity
        // removes this task's activities, so Back cannot return to the form.
        viewmodel.payoutLater(getReceiptsToRequest())
        startActivity(UserAreaActivity.newInstance(this))
        finishAffinity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled profile edit leaves the error panel in place.
        if (requestCode == PROFILE_UPDATE_REQUEST && resultCode == Activity.RESULT_OK) {
            binding.errorView.gone()
            viewmodel.loadFormFields()
        }
    }

    /**
     * Used by both the factory and cancel. It throws when the extras or the list are missing.
     */
    private fun getReceiptsToRequest(): ArrayList<String> {
        if (intent.extras != null) {
            val list = intent.extras!!.getStringArrayList(RECEIPTS_TO_REQUEST)
            if (list != null)
                return list
        }
        throw Exception("Receipt list was not found")
    }
}
