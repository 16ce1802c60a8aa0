/*
 * Reads a form number from a text field and passes it to the host activity through
 * EnterFormNumberListener. The submit button and the field's own submit action both call submit.
 * submit ignores empty input, hides the keyboard, then gives the text to the listener set in
 * onAttach. Back returns through the activity's back handling, while cancel finishes the activity
 * outright.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentEnterFormNumberBinding
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.extension.hideKeyboard
import lt.garlenor.vat.extension.isEmpty
import lt.garlenor.vat.extension.onSubmit
import lt.garlenor.vat.helper.AbstractFragment

class EnterFormNumberFragment : AbstractFragment() {
    private lateinit var binding: FragmentEnterFormNumberBinding
    private lateinit var listener: EnterFormNumberListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_enter_form_number,
            container,
            false
        )

        binding.submit.setOnClickListener { submit() }
        binding.formNo.onSubmit { submit() }
        binding.back.setOnClickListener { activity?.onBackPressed() }
        binding.cancel.setOnClickListener { activity?.finish() }
        return binding.root
    }

    /**
     * The listener is set before the view exists, so submit can always reach it. A host that does
     * not implement EnterFormNumberListener fails at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as EnterFormNumberListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    private fun submit() {
        // With empty input nothing happens: the keyboard stays and the listener is not called.
        if (!binding.formNo.isEmpty(true)) {
            binding.root.hideKeyboard()

            listener.onFormNumberSubmit(binding.formNo.getString())
        }
    }

    companion object {
        private val TAG = EnterFormNumberFragment::class.java.simpleName

        fun newInstance() = EnterFormNumberFragment()
    }
}
