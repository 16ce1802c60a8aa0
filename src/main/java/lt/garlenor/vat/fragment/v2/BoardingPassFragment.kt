/*
 * Opens the boarding pass step by letting the user choose between scanning a pass and entering it
 * by hand. Both choices go to the host activity through the BoardingPassCallback assigned in
 * onAttach. The host must implement that interface, or attaching throws.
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
import lt.garlenor.vat.databinding.FragmentBoardingPassBinding
import lt.garlenor.vat.helper.AbstractFragment

class BoardingPassFragment : AbstractFragment() {

    private lateinit var callback: BoardingPassCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentBoardingPassBinding>(inflater, R.layout.fragment_boarding_pass, container, false)
        // This finishes the whole hosting activity, whereas the details screen goes through
        // onBackPressed.
        binding.backButton.setOnClickListener { activity!!.finish() }
        binding.cancel.setOnClickListener {
            startActivity(Intent(activity!!, UserAreaActivity::class.java))
            // Clearing the task's activities after starting UserAreaActivity leaves the user area
            // as the visible screen.
            activity!!.finishAffinity()
        }
        binding.scan.setOnClickListener { callback.openPassScan() }
        binding.manually.setOnClickListener { callback.openManualEnter() }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as BoardingPassCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    interface BoardingPassCallback {
        fun openPassScan()
        fun openManualEnter()
    }
}
