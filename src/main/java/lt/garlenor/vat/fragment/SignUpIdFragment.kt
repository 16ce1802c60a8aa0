/*
 * Collects a partner code, either typed in and sent to SignUpIdVM or through a switch to
 * PartnerQrFragment, and leaves by popping the back stack when the view model reports success or
 * skip. The view model is built in onCreate through a factory that hands it the Application. Its
 * progress and action LiveData are observed with the fragment as lifecycle owner, so the observers
 * outlive any single view. An error action shows a dialog with its message and keeps the fragment
 * open.
 */
package lt.garlenor.vat.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentSingupIdBinding
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.extension.hideKeyboard
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.vm.PartnerCodeAction
import lt.garlenor.vat.vm.SignUpIdVM

class SignUpIdFragment : AbstractFragment() {

  companion object {
    private val TAG: String = SignUpIdFragment::class.java.simpleName
    fun newInstance() = SignUpIdFragment()
  }

  private lateinit var vm: SignUpIdVM
  private lateinit var binding: FragmentSingupIdBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // ViewModelProviders hands back the existing SignUpIdVM across configuration changes; the
    // factory only runs when none is stored yet.
    vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val app = requireContext().applicationContext as Application
        return SignUpIdVM(app) as T
      }
    }).get(SignUpIdVM::class.java)

    vm.progress.observe(this, Observer {
      if (it) showProgress() else hideProgress()
    })
    vm.action.observe(this, Observer {
      when (it) {
        // Success shows a confirmation before closing, while Skip closes silently.
        PartnerCodeAction.Success -> {
          showMessage(getString(R.string.partner_id_submitted))
          close()
        }
        is PartnerCodeAction.Skip -> close()
        is PartnerCodeAction.Error -> showErrorDialog(it.message)
      }
    })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_singup_id, container, false)

    binding.ok.setOnClickListener { submit() }
    binding.scanQr.setOnClickListener {
      // Replaces the parent fragment with PartnerQrFragment, without animation, as the alternative
      // to typing the code.
      replaceParentFragment(
          PartnerQrFragment.newInstance(),
          withAnimation = false
      )
    }
    binding.skip.setOnClickListener { vm.skip() }

    return binding.root
  }

  private fun submit() {
    // Hides the keyboard first so it does not stay over the progress or the result that follows.
    binding.root.hideKeyboard()
    vm.submitPartnerCode(binding.idInput.getString())
  }

  private fun close() {
    // An action can be delivered when the fragment is no longer added, and requireActivity would
    // throw then, so the pop is skipped.
    if (isAdded) requireActivity().supportFragmentManager.popBackStack()
  }

}
