/*
 * Collects an email address and asks the server to send the receipts whose numbers arrive in the
 * arguments as a PDF to that address. The send button is enabled only while the typed text passes
 * FieldValidator's email check. submit passes the request to ReceiptRepository and returns without
 * a result. The reply comes back as a ReceiptsToPdfEvent over the default EventBus, and this
 * fragment receives it only between onStart and onStop. A successful reply opens
 * ForwardReceiptsSuccessDialogFragment with the sent address and the return flag. A failed reply
 * shows an error alert, and this dialog closes in both cases.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import lt.garlenor.vat.R
import lt.garlenor.vat.api.ReceiptRepository
import lt.garlenor.vat.databinding.DialogForwardEmailReceiptsBinding
import lt.garlenor.vat.event.ReceiptsToPdfEvent
import lt.garlenor.vat.model.request.ReceiptsPdfToEmail
import lt.garlenor.vat.utils.FieldValidator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForwardReceiptsEmailDialogFragment : DialogFragment() {

    /**
     * Receipt numbers read from the RECEIPTS_NUMBERS argument; their count labels the send button
     * and the list goes into the request unchanged.
     */
    protected var mReceipts: ArrayList<Int>? = null
    /**
     * Captured only when submit runs, so the success dialog receives the address actually sent.
     */
    private var mEmail: String? = null
    private var mBinding: DialogForwardEmailReceiptsBinding? = null
    /**
     * Not used here beyond being passed on to the success dialog.
     */
    private var mReturnToReceiptList: Boolean? = false

    init {
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity!!)

        val binding = DataBindingUtil.inflate<DialogForwardEmailReceiptsBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_forward_email_receipts,
            null,
            false
        )
        mBinding = binding
        dialog.setView(binding.root)

        dialog.setCancelable(true)

        // The caller must supply this list, because the size read on the send label dereferences
        // it with !! and throws if the key is missing.
        mReceipts = arguments!!.getIntegerArrayList(RECEIPTS_NUMBERS)
        // Read with the success dialog's key and defaulting to false, so callers set it using that
        // class's constant.
        mReturnToReceiptList = arguments!!.getBoolean(ForwardReceiptsSuccessDialogFragment.RETURN_TO_RECEIPT_LIST,false)

        // On focus loss the view-taking overload runs, which also receives the error text.
        mBinding!!.emailInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    FieldValidator.isValidEmail(
                        mBinding!!.emailInput,
                        getString(R.string.registration_error_email_address_invalid)
                    )
                }
            }

        mBinding!!.close.setOnClickListener { v ->
            dismiss()
        }
        mBinding!!.send.setOnClickListener { view ->
            submit()
        }
        // With three selected receipts the format string receives 3.
        mBinding!!.send.text = String.format(getString(R.string.forward_form_email_d_selected_forms), mReceipts!!.size)
        // Starts disabled because the field starts empty; only the text watcher below turns it
        // back on.
        mBinding!!.send.isEnabled = false

        mBinding!!.emailInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-evaluated on every text change, so clearing or breaking the address disables
                // sending again.
                mBinding!!.send.isEnabled = FieldValidator.isValidEmail(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        return dialog.create()
    }


    private fun submit() {
        // Checks again at click time with the view overload and rejects empty input before any
        // request is built.
        if (!FieldValidator.isValidEmail(
                mBinding!!.emailInput,
                getString(R.string.registration_error_email_address_invalid)
            ) || FieldValidator.isEmpty(mBinding!!.emailInput)
        ) {
            return
        }


        // Prevents a second request from another tap; the button comes back on only if the text
        // changes.
        mBinding!!.send.isEnabled = false
        mEmail = mBinding!!.emailInput.text.toString()
        val request = ReceiptsPdfToEmail()
        request.setReceiptNumbers(mReceipts)
        request.setEmail(mEmail)
        val repository = ReceiptRepository(context!!)
        // The outcome is not returned here and is handled by onResponse.
        repository.sendReceiptsToEmailPdf(request, activity!!)
    }

    /**
     * Delivered on the main thread, since it creates and shows dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ReceiptsToPdfEvent) {
        if (event.isValid) {
            val dialog = ForwardReceiptsSuccessDialogFragment()

            val extras = Bundle()
            extras.putString(ForwardReceiptsSuccessDialogFragment.SENT_EMAIL, mEmail)
            extras.putBoolean(ForwardReceiptsSuccessDialogFragment.RETURN_TO_RECEIPT_LIST, mReturnToReceiptList!!)

            dialog.arguments = extras

            // Skips showing the success dialog if the fragment has already lost its activity.
            if (activity != null) dialog.show(activity!!.supportFragmentManager, "success")
        } else {
            showErrorDialog(event.message)
        }
        // Runs in both branches, so this dialog closes whether the send succeeded or failed.
        dismiss()
    }

    private fun showErrorDialog(errorMessage: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.common_error)
        builder.setMessage(errorMessage)
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(R.string.common_ok)
        ) { dialog, which -> dialog.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, mirroring the registration in onStart, so no event
        // reaches a stopped fragment.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        val RECEIPTS_NUMBERS = "RECEIPTS_NUMBERS"

        val TAG: String = ForwardReceiptsEmailDialogFragment::class.java.simpleName
    }
}
