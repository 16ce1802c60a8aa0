/*
 * Offers a submit button that hands control to the host through SubmitPrepaidFragmentCallback and
 * a back button that forwards to the activity's back handling. Half a second after the view is
 * created it shows a CustomSnackbar note. onPause dismisses that note if it exists, and
 * onDestroyView cancels a post that has not run yet. The host must implement the callback, which
 * onAttach checks.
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
import lt.garlenor.vat.databinding.FragmentSubmitPrepaidBinding
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.widget.CustomSnackbar

class SubmitPrepaidFragment : AbstractFragment() {

  companion object {
    fun newInstance() = SubmitPrepaidFragment()
  }

  private lateinit var callback: SubmitPrepaidFragmentCallback
  private lateinit var binding: FragmentSubmitPrepaidBinding
  /**
   * Held so onPause can dismiss it; it stays null until the delayed post runs.
   */
  private var infoMessage: Snackbar? = null
  /**
   * Posts the note; onDestroyView drops it if the view is gone before it shows.
   */
  private val handler = Handler()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_submit_prepaid, container, false
    )

    binding.submit.setOnClickListener { callback.prepaidSubmit() }
    binding.backButton.setOnClickListener {
      requireActivity().onBackPressed()
    }

    // The 500 ms delay lets the view settle first; if the view is destroyed sooner, onDestroyView
    // removes this runnable and no snackbar is built.
    handler.postDelayed({
      infoMessage = CustomSnackbar.create(binding.root, getString(R.string.finished_note))
      infoMessage?.show()
    }, 500)

    return binding.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A failed cast is rethrown with a plainer message, so a host without the interface fails at
    // attach time.
    try { callback = context as SubmitPrepaidFragmentCallback }
    catch (e: ClassCastException) { throw ClassCastException("Activity must implement callback.") }
  }

  override fun onPause() {
    super.onPause()
    infoMessage?.dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Passing null removes every pending callback and message on this handler.
    handler.removeCallbacksAndMessages(null)
  }

}
