/*
 * Wraps a data-bound progress layout in a non-cancelable AlertDialog with a transparent window,
 * and keeps the screen on while its view exists. Text set before the dialog is built is held in
 * progressText and applied once the binding is inflated.
 */
package lt.garlenor.vat.widget

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogProgressBinding

class ProgressDialog : BaseDialog() {

    private var binding: DialogProgressBinding? = null
    private var progressText: String? = null
    val isShowing get() = dialog?.isShowing ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate<DialogProgressBinding>(
                activity!!.layoutInflater,
                R.layout.dialog_progress, null, false)
        // Applies any text stored by an earlier setText call, then drops the stored copy because
        // the binding now holds it.
        setText(progressText)
        progressText = null

        return AlertDialog.Builder(activity!!)
                .setView(binding!!.root)
                .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = false
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the keep-screen-on flag that onActivityCreated added.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setText(text: String?) {
        progressText = text
        // Before onCreateDialog runs the binding is null, so the text is only stored; null is
        // shown as an empty string.
        binding?.apply {
            if (text != null) {
                this.text = progressText
            } else {
                this.text = ""
            }
        }
    }
}
