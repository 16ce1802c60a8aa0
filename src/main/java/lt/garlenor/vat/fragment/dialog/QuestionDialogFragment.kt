/*
 * Asks a question with two answers. newInstance stores a QuestionDialogData in arguments.
 * onCreateDialog binds that data to the layout and applies its cancelable flag. Each button
 * dismisses the dialog and then runs its own callback, which is a plain field set on the instance.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogQuestionBinding

class QuestionDialogFragment : DialogFragment() {

    companion object {
        private const val DATA = "data"

        val TAG = QuestionDialogFragment::class.java.simpleName

        fun newInstance(data: QuestionDialogData): QuestionDialogFragment {
            val bundle = Bundle().apply {
                putSerializable(DATA, data)
            }

            return QuestionDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    var positiveCallback: (() -> Unit)? = null

    var negativeCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = DataBindingUtil.inflate<DialogQuestionBinding>(LayoutInflater.from(context), R.layout.dialog_question, null, false).apply {
            val data = this@QuestionDialogFragment.getData().also {
                // This calls the fragment's setCancelable; with the default true, back or an
                // outside tap closes the dialog and neither callback runs.
                setCancelable(it.isCancelable)
            }

            this.data = data

            positive.setOnClickListener {
                // The dismiss request is made first, so the callback runs while this dialog is
                // already closing.
                dismissAllowingStateLoss()
                positiveCallback?.invoke()
            }

            negative.setOnClickListener {
                dismissAllowingStateLoss()
                negativeCallback?.invoke()
            }
        }

        return AlertDialog.Builder(activity)
            .setView(view.root)
            .create()
    }

    /**
     * The as? cast turns a missing or wrongly typed value into null, and the elvis then throws.
     */
    private fun getData() = arguments?.getSerializable(DATA) as? QuestionDialogData ?: throw Exception("Dialog data not found")

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
