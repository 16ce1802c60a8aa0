/*
 * Lists receipts passed in as a serialized ArrayList and lets the user select them. Its Next
 * button opens ForwardReceiptsEmailDialogFragment with the selected receipt numbers. The adapter
 * owns the selection: Select All changes it, its count stream enables Next, and its
 * printableReceiptNumbers becomes the next dialog's argument.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ReceiptForPrintListAdapter
import lt.garlenor.vat.databinding.DialogForwardReceiptsBinding
import lt.garlenor.vat.model.`object`.ReceiptForPrint

class ForwardReceiptsDialogFragment : DialogFragment() {

    private var adapter = ReceiptForPrintListAdapter()
    private lateinit var receipts: ArrayList<ReceiptForPrint>

    companion object {
        private const val RECEIPTS_FOR_PRINT = "RECEIPTS_FOR_PRINT"
        val TAG = ForwardReceiptsDialogFragment::class.java.simpleName
        fun newInstance(receipts: List<ReceiptForPrint>): ForwardReceiptsDialogFragment {
            val fragment = ForwardReceiptsDialogFragment()
            val arguments = Bundle()
            // The cast needs the caller's list to really be an ArrayList. Any other List
            // implementation throws ClassCastException here.
            arguments.putSerializable(RECEIPTS_FOR_PRINT, receipts as ArrayList<ReceiptForPrint>)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = activity!!.layoutInflater
        val binding = DataBindingUtil.inflate<DialogForwardReceiptsBinding>(layoutInflater,R.layout.dialog_forward_receipts, null, false)

        binding.close.setOnClickListener {
            dismiss()
        }
        // Receipts
        binding.receiptListView.setLayoutManager(LinearLayoutManager(activity!!))
        binding.receiptListView.setItemAnimator(DefaultItemAnimator())
        binding.receiptListView.setAdapter(adapter)
        binding.receiptListView.setHasFixedSize(true)
        // Select All
        binding.selectAll.setOnClickListener({ adapter.selectAll() })
        // Next
        binding.next.setOnClickListener { next() }
        // Next stays disabled until the adapter reports at least one selected receipt, for example
        // disabled at 0 and enabled at 3.
        adapter.count.subscribe({ count -> binding.next.isEnabled = count > 0 })
        // Set list of receipts
        val args = getArguments()
        // A missing or wrongly typed argument gives null, which becomes an empty list below.
        val arg = args?.getSerializable(RECEIPTS_FOR_PRINT) as? ArrayList<ReceiptForPrint>
        receipts = arg ?: ArrayList<ReceiptForPrint>()
        // The list is handed to the adapter one millisecond later through the main looper, after
        // the dialog has been built.
        Handler().postDelayed({adapter.setList(receipts)}, 1)
        return AlertDialog.Builder(activity!!)
                .setView(binding.root)
                .create()
    }

    private fun next() {
        val dialogFragment = ForwardReceiptsEmailDialogFragment()
        val args = Bundle()
        // Only the receipt numbers are passed, under the key the email dialog reads.
        args.putIntegerArrayList(ForwardReceiptsEmailDialogFragment.RECEIPTS_NUMBERS, adapter.printableReceiptNumbers)
        dialogFragment.setArguments(args)
        // The email dialog is shown only while an activity is attached. This dialog is dismissed
        // first, so the two dialogs are never shown together.
        if (activity != null) {
            dismiss()
            dialogFragment.show(activity!!.supportFragmentManager, ForwardReceiptsEmailDialogFragment.TAG)
        }
    }

}
