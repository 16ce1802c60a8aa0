/*
 * Shows the tips screen as step one of adding a receipt, with buttons to continue with the camera
 * or the photo library. Either button saves the don't-show-again choice if it is ticked, then
 * passes the AddReceiptStep from newInstance and the library flag to the host's
 * TipsFragmentCallback, which onAttach requires.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentReceiptTipsBinding
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.utils.AddReceiptStep
import lt.garlenor.vat.widget.ProgressLine

class AddReceiptTipsFragment : AbstractFragment() {

    interface TipsFragmentCallback {
        fun openMediaSelector(type: AddReceiptStep, openLibrary: Boolean)
    }

    companion object {

        private val TAG : String = AddReceiptTipsFragment::class.java.simpleName

        private var NEXT_STEP  : String = "next_step"

        /**
         * The step is stored as a Serializable argument, and getNextStep casts it back.
         */
        fun newInstance(nextStep : AddReceiptStep) : AddReceiptTipsFragment {
            val bundle = Bundle()
            bundle.putSerializable(NEXT_STEP, nextStep)
            val fragment = AddReceiptTipsFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var binding : FragmentReceiptTipsBinding
    private lateinit var callback : AddReceiptTipsFragment.TipsFragmentCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_tips, container, false)

        binding.progressLine.setStep(ProgressLine.STEP.STEP_1)

        binding.cancel.setOnClickListener { activity!!.finish() }

        binding.camera.setOnClickListener { openNext(false) }
        binding.photos.setOnClickListener { openNext(true) }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without TipsFragmentCallback fails here at attach time rather than at the
            // first button press.
            callback = context as TipsFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    private fun openNext(openLibrary: Boolean) {
        // This screen only ever sets the preference and never clears it.
        if (binding.dontShowAgain.isChecked) {
            Preferences.setDontShowTips(context)
        }

        callback.openMediaSelector(getNextStep(), openLibrary)
    }

    private fun getNextStep(): AddReceiptStep {
        return arguments!!.getSerializable(NEXT_STEP) as AddReceiptStep
    }
}
