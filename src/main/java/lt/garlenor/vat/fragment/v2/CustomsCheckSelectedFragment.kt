/*
 * Shows the result screen after a customs check has been selected. From here the user either
 * continues to scanning, which the host activity handles through the callback assigned in
 * onAttach, or abandons the flow. Abandoning starts UserAreaActivity and calls finishAffinity,
 * which closes the current activity and those beneath it with the same affinity. If the host
 * context does not implement CustomsCheckSelectedFragmentCallback, attaching fails at once with a
 * ClassCastException carrying a clearer message.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.databinding.FragmentCustomsCheckSelectedBinding
import lt.garlenor.vat.helper.AbstractFragment

class CustomsCheckSelectedFragment : AbstractFragment() {

    private lateinit var callback: CustomsCheckSelectedFragmentCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentCustomsCheckSelectedBinding>(inflater, R.layout.fragment_customs_check_selected, container, false)
        binding.iAmAt.setOnClickListener { callback.openScan() }
        binding.goBack.setOnClickListener {
            startActivity(Intent(activity!!, UserAreaActivity::class.java))
            activity!!.finishAffinity()
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as CustomsCheckSelectedFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    interface CustomsCheckSelectedFragmentCallback {
        fun openScan()
    }

    companion object {
        fun newInstance(): CustomsCheckSelectedFragment {
            return CustomsCheckSelectedFragment()
        }
    }
}
