/*
 * Fills the shared camera screen with the customs photo title and hint. The progress line is
 * hidden but keeps its space, since INVISIBLE still takes part in layout. Cancelling restarts
 * UserAreaActivity and closes the current task's activities.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Intent
import android.view.View
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.databinding.FragmentCameraBinding
import lt.garlenor.vat.fragment.AbstractPhotoFragment

class CustomsReceiptPhotoFragment : AbstractPhotoFragment() {

    val TAG = CustomsReceiptPhotoFragment::class.java.simpleName

    override fun setupView(binding: FragmentCameraBinding) {
        binding.title = getString(R.string.customs_photo_title)
        binding.hint = getString(R.string.customs_photo_hint)
        binding.progressLine.visibility = View.INVISIBLE
    }

    override fun onCancel() {
        startActivity(Intent(activity, UserAreaActivity::class.java))
        activity!!.finishAffinity()
    }

}
