/*
 * The last screen after receipts are added, offering a payout or more receipts. Both choices go to
 * the FinishedFragmentCallback set in onAttach. Each view creation posts a snackbar note to show
 * 500 ms later. onPause dismisses a note that is showing, and onDestroyView removes any post still
 * pending for that view.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentAddReceiptFinishedBinding
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.widget.CustomSnackbar

class FinishedFragment : AbstractFragment() {
    private lateinit var binding: FragmentAddReceiptFinishedBinding
    private lateinit var callback: FinishedFragmentCallback
    /**
     * Holds the note once the delayed post has run, so onPause can dismiss it; it is null before
     * then.
     */
    private var infoMessage: Snackbar? = null
    // Posts the note; onDestroyView drops it if the view is gone before it shows.
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_receipt_finished, container, false)

        binding.payout.setOnClickListener {
            callback.openPayoutChooser()
        }

        binding.payoutText.setText(R.string.finished_text_with_add_more)
        binding.addMore.setOnClickListener {
            callback.addMoreReceipts()
        }

        binding.backButton.setOnClickListener {
            activity!!.onBackPressed()
        }

        // Show the info note shortly after the view appears
        handler.postDelayed({
            // The note is attached to this view's root.
            infoMessage = CustomSnackbar.create(binding.root, getString(R.string.finished_note))
            infoMessage?.show()
        }, 500)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as FinishedFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    /**
     * This hides a visible note when the screen leaves the foreground. It has no effect on a note
     * whose post has not run yet.
     */
    override fun onPause() {
        super.onPause()

        infoMessage?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        fun newInstance(): FinishedFragment {
            return FinishedFragment()
        }
    }
}
