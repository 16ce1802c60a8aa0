/*
 * Shows a text message with a single button, in a dialog that back or an outside tap cannot close.
 * newInstance puts the text and an optional button label in arguments. callback is a plain field
 * that the caller sets on the instance. The button runs callback, then dismisses.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogInfoBinding

class InfoDialogFragment : DialogFragment() {

    companion object {
        private const val TEXT = "text"
        private const val BUTTON = "button"

        val TAG = InfoDialogFragment::class.java.simpleName

        fun newInstance(text: String, button: String? = null): InfoDialogFragment {
            val bundle = Bundle().apply {
                putString(TEXT, text)
                putString(BUTTON, button)
            }

            return InfoDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Not stored in arguments, so it stays null unless set on this instance; when null the button
     * only dismisses.
     */
    var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        val view = DataBindingUtil.inflate<DialogInfoBinding>(activity.layoutInflater, R.layout.dialog_info, null, false).apply {
            // Inside apply this resolves to the fragment's isCancelable; with setCancelable(false)
            // on the builder, the button is the only way out.
            isCancelable = false
            text = this@InfoDialogFragment.getText()
            close.text = getButtonText()
            close.setOnClickListener {
                callback?.invoke()
                dismissAllowingStateLoss()
            }
        }

        return AlertDialog.Builder(activity)
            .setView(view.root)
            .setCancelable(false)
            .create()
    }

    private fun getText() = arguments?.getString(TEXT, "").orEmpty()

    /**
     * A null label, which is the newInstance default, falls back to the common_close string.
     */
    private fun getButtonText() = arguments?.getString(BUTTON, null) ?: getString(R.string.common_close)

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
