/*
 * Shows an alert whose title and message come from the fragment arguments, falling back to generic
 * error strings. The OK button runs an optional callback passed to show, then dismisses the
 * dialog.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogErrorBinding

class ErrorDialogFragment : DialogFragment() {

    companion object {
        val TAG = ErrorDialogFragment::class.java.simpleName

        private val TITLE = "title"
        private val MESSAGE = "message"

        /**
         * A null title or message is stored as is and replaced by a string resource only when the
         * dialog is built.
         */
        fun newInstance(title: String? = null, message: String?): ErrorDialogFragment {
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            val fragment = ErrorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Held only in memory and not in the arguments, so a fragment recreated by the system has no
     * callback.
     */
    private var clickListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: DialogErrorBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.dialog_error, null, false)

        binding.title = getTitle()
        binding.message = getMessage()

        // Dismissing with state loss allowed means the click works even after the activity has
        // saved its state.
        binding.ok.setOnClickListener { clickListener?.invoke(); dismissAllowingStateLoss() }

        val builder = AlertDialog.Builder(context!!)
                .setView(binding.root)
                .setCancelable(false)

        return builder.create()
    }

    private fun getMessage(): String {
        return arguments?.getString(MESSAGE) ?: getString(R.string.unknown_error)
    }

    private fun getTitle(): String {
        return arguments?.getString(TITLE) ?: getString(R.string.common_error)
    }

    fun show(manager: FragmentManager, clickListener: (() -> Unit)? = null) {
        show(manager, TAG)
        // Assigned right after show because the transaction commits later, so the dialog and its
        // OK button exist only after this line runs.
        this.clickListener = clickListener
    }

}
