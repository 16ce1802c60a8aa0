/*
 * Shows the transport choices and reports the chosen one to the host activity through
 * TransportTypeFragmentCallback. The callback is bound in onAttach and is only used from click
 * listeners, so it is set before any button can be pressed.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentTransportTypeBinding
import lt.garlenor.vat.helper.AbstractFragment

class TransportTypeFragment : AbstractFragment() {

    private lateinit var callback: TransportTypeFragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback fails at attach time with a clearer message.
        callback = try {
            context as TransportTypeFragmentCallback
        } catch (ex: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTransportTypeBinding>(inflater, R.layout.fragment_transport_type, container, false)

        binding.backButton.setOnClickListener {
            // The !! throws if a click arrives after the fragment is detached.
            activity!!.onBackPressed()
        }

        binding.plane.setOnClickListener {
            // Each button here passes false for reUpload, so only the chosen transport method
            // differs between the three calls.
            callback.travelWithPlane(false)
        }
        binding.ferry.setOnClickListener {
            callback.travelWithFerry(false)
        }
        binding.other.setOnClickListener {
            callback.travelWithOther(false)
        }

        return binding.root
    }

    interface TransportTypeFragmentCallback {
        fun travelWithPlane(reUpload: Boolean)
        fun travelWithFerry(reUpload: Boolean)
        fun travelWithOther(reUpload: Boolean)
    }
}
