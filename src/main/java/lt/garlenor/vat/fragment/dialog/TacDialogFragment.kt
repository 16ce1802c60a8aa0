package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.BuildConfig
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.CmsPageActivity
import lt.garlenor.vat.databinding.DialogTermsAndConditionsBinding

class TacDialogFragment : DialogFragment() {

    /**
     * This is only set through show(manager, clickListener). When it is null, setResult just
     * dismisses.
     */
    private var requestListener: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<DialogTermsAndConditionsBinding>(
            LayoutInflater.from(context), R.layout.dialog_terms_and_conditions, null, false
        )

        addClickableText(binding.messageView)

        binding.agree.setOnClickListener { setResult(true) }
        binding.close.setOnClickListener { setResult(false) }

        // Back presses and outside touches cannot close it, so it closes only through agree, close
        // or onPause.
        isCancelable = false

        return AlertDialog.Builder(context!!)
            .setView(binding.root)
            .create()
    }

    private fun setResult(accepted: Boolean) {
        requestListener?.invoke(accepted)
        dismissAllowingStateLoss()
    }

    private fun addClickableText(textView: TextView) {
        val text = getString(R.string.terms_and_conditions_text)
        val textToClick = getString(R.string.terms_and_conditions)
        val span = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openTac()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
            }
        }

        // The search ignores case. If the link text is not found, index is -1 and the whole
        // message becomes clickable instead.
        val index = text.indexOf(textToClick, 0, true)
        if (index > -1) {
            span.setSpan(clickableSpan, index, index + textToClick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            span.setSpan(clickableSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = span
        // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // hides the pressed background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT

    }

    private fun openTac() {
        val intent = Intent(context, CmsPageActivity::class.java)

        intent.putExtra("ARG_CMS_URL", "file:///android_asset/cms/zh_privacy.html")
        intent.putExtra("ARG_CMS_TITLE", getString(R.string.terms_and_conditions))
        startActivity(intent)
    }

    /**
     * Opening the terms page pauses this fragment, so the dialog closes then with no result passed
     * on.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    /**
     * show only commits the transaction. The dialog is built later, so the listener is set before
     * any button can be tapped.
     */
    fun show(manager: FragmentManager, clickListener: (Boolean) -> Unit) {
        show(manager, TAG)
        requestListener = clickListener
    }

    companion object {

        val TAG: String = TacDialogFragment::class.java.simpleName

        fun newInstance(): TacDialogFragment {
            return TacDialogFragment()
        }

        /**
         * This is true only in CH_BUILD builds where acceptance has not been stored. Nothing in
         * this class stores it.
         */
        fun shouldShowDialog(context: Context): Boolean {
            return BuildConfig.CH_BUILD && !Preferences.isUserAcceptedTac(context)
        }
    }
}
