/*
 * Uses the same camera screen as the plain customs receipt photo, but shows a hint asking for the
 * receipt with a signature. The progress line is set INVISIBLE, so it keeps its space. Cancelling
 * returns to a fresh UserAreaActivity.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Intent
import android.view.View
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.databinding.FragmentCameraBinding
import lt.garlenor.vat.fragment.AbstractPhotoFragment

class CustomsReceiptWithSignaturePhotoFragment : AbstractPhotoFragment() {

    val TAG = CustomsReceiptWithSignaturePhotoFragment::class.java.simpleName

    override fun setupView(binding: FragmentCameraBinding) {
        binding.title = getString(R.string.customs_photo_title)
        binding.hint = getString(R.string.customs_photo_with_signature_hint)
        binding.progressLine.visibility = View.INVISIBLE
    }

    override fun onCancel() {
        startActivity(Intent(activity, UserAreaActivity::class.java))
        activity!!.finishAffinity()
    }

}
