/*
 * Shows a fixed title, message and positive button from string resources. Clicking the button runs
 * callback if it is set, and AlertDialog dismisses itself after the click.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.R

class MissingNetworkDialogFragment : DialogFragment() {

    companion object {
        val TAG = MissingNetworkDialogFragment::class.java.simpleName
    }

    /**
     * Set by the caller after construction; closing by back or an outside tap skips it.
     */
    var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.missing_network_dialog_title)
            .setMessage(R.string.missing_network_dialog_message)
            .setPositiveButton(R.string.missing_network_dialog_ok) { _, _ -> callback?.invoke() }
            .create()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
