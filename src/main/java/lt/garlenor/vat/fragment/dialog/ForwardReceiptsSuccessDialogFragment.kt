/*
 * Confirms a forwarded send by showing the target address from the SENT_EMAIL argument, with one
 * button whose action depends on RETURN_TO_RECEIPT_LIST. When that flag is true the button
 * triggers the host activity's back press. Otherwise it only closes this dialog. The arguments are
 * filled in by ForwardReceiptsEmailDialogFragment.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogForwardReceiptsSuccessBinding

class ForwardReceiptsSuccessDialogFragment : DialogFragment() {

    private var mBinding: DialogForwardReceiptsSuccessBinding? = null
    private var mReturnToReceiptList: Boolean? = null

    init {
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity!!)

        val binding = DataBindingUtil.inflate<DialogForwardReceiptsSuccessBinding>(
            activity!!.layoutInflater,
            R.layout.dialog_forward_receipts_success,
            null,
            false
        )

        mBinding = binding
        dialog.setView(binding.root)

        dialog.setCancelable(true)

        // Defaults to false, so a missing argument means the button simply dismisses.
        mReturnToReceiptList = arguments!!.getBoolean(RETURN_TO_RECEIPT_LIST, false)

        val email = arguments!!.getString(SENT_EMAIL)
        mBinding!!.email.text = email

        mBinding!!.backToForms.setOnClickListener { view ->
            if(mReturnToReceiptList!!) {
                // Leaves this dialog to the activity's back handling instead of dismissing it
                // directly.
                activity!!.onBackPressed()
            } else {
                dismiss();
            }
        }


        return dialog.create()
    }

    companion object {
        val TAG: String = ForwardReceiptsSuccessDialogFragment::class.java.simpleName
        /**
         * These keys are also read and written by the email dialog, so renaming them affects both
         * classes.
         */
        val SENT_EMAIL = "SENT_EMAIL"
        val RETURN_TO_RECEIPT_LIST = "RETURN_TO_RECEIPT_LIST"
    }
}
