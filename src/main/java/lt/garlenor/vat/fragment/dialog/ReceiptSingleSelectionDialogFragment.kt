/*
 * Shows the receipts passed in through the arguments as a list where one can be picked, and hands
 * the pick to callback when next is tapped. newInstance stores the list in the argument bundle
 * under RECEIPTS. onCreateDialog builds the view, then reads that list back in a posted task and
 * gives it to the adapter. Close and next both dismiss the dialog, but only next reports a
 * selection.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ReceiptSelection
import lt.garlenor.vat.adapter.ReceiptSingleSelectionAdapter
import lt.garlenor.vat.databinding.DialogSingleReceiptSelectBinding
import lt.garlenor.vat.model.`object`.Receipt

class ReceiptSingleSelectionDialogFragment : DialogFragment() {

    /**
     * Set by the caller after newInstance. It is a plain field, not part of the arguments, and
     * when it is null the selection is dropped.
     */
    var callback: ((selection: ReceiptSelection) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: DialogSingleReceiptSelectBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_single_receipt_select, null, false
        )

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val adapter = ReceiptSingleSelectionAdapter()
        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)

        // Deferred loading of the receipts passed in the arguments
        Handler().postDelayed({
            // The cast expects the ArrayList that newInstance stored under RECEIPTS. The posted
            // task runs on the current looper only after onCreateDialog has returned.
            adapter.setData(arguments?.getSerializable(RECEIPTS) as ArrayList<Receipt>)
        }, 1)

        binding.next.setOnClickListener {
            // The callback gets the adapter's current selection before the dialog is dismissed.
            callback?.invoke(adapter.getSelected())
            dismissAllowingStateLoss()
        }

        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
    }

    companion object {

        val TAG: String = ReceiptSingleSelectionDialogFragment::class.java.simpleName
        const val RECEIPTS = "receipts"

        fun newInstance(receipts: ArrayList<Receipt>): ReceiptSingleSelectionDialogFragment {
            val fragment = ReceiptSingleSelectionDialogFragment()
            val args = Bundle()
            args.putSerializable(RECEIPTS, receipts)
            fragment.arguments = args

            return fragment
        }
    }
}
