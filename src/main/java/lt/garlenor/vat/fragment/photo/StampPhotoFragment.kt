/*
 * Sets up the shared camera screen for the stamp photo as step 1 of the progress line. It previews
 * any stamp image already set in receiptForUpload. Cancelling finishes the host activity.
 */
package lt.garlenor.vat.fragment.photo

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentCameraBinding
import lt.garlenor.vat.fragment.AbstractPhotoFragment
import lt.garlenor.vat.widget.ProgressLine

class StampPhotoFragment : AbstractPhotoFragment() {

    override fun setupView(binding: FragmentCameraBinding) {
        binding.title = getString(R.string.add_receipt_stamp_name)
        binding.hint = getString(R.string.add_receipt_stamp_value)
        binding.progressLine.setStep(ProgressLine.STEP.STEP_1)
        receiptForUpload.pathImageStamp?.let { showPhotoPreview(it) }
    }

    override fun onCancel() {
        activity!!.finish()
    }
}
