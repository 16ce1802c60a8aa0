/*
 * Shows a text passed in at creation, plus a button that hands control to the host through
 * SuccessCallback. newInstance keeps the text in the arguments bundle, which survives the fragment
 * being recreated, and onCreateView reads it back each time the view is built.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentSuccessBinding
import lt.garlenor.vat.helper.AbstractFragment

class SuccessFragment : AbstractFragment() {

  companion object {
    private const val TEXT = "text"
    fun newInstance(text: String) : SuccessFragment {
      val args = Bundle(); args.putString(TEXT, text)
      return SuccessFragment().apply { arguments = args }
    }
  }

  private lateinit var callback: SuccessCallback
  private lateinit var binding: FragmentSuccessBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_success, container, false)

    // Throws if the fragment was created without arguments rather than through newInstance.
    binding.payoutText.text = arguments!!.getString(TEXT)
    binding.goToRefunds.setOnClickListener { callback.finishWithOkResult() }

    return binding.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host lacking SuccessCallback fails here at attach time, not on the first button tap.
    try { callback = context as SuccessCallback }
    catch (e: ClassCastException) { throw ClassCastException("Activity must implement callback.") }
  }

}
