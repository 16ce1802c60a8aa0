/*
 * Sets up the shared camera screen for the tax form photo as step 2 of the progress line. It
 * previews any form image already set in receiptForUpload. Cancelling finishes the host activity.
 */
package lt.garlenor.vat.fragment.photo

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentCameraBinding
import lt.garlenor.vat.fragment.AbstractPhotoFragment
import lt.garlenor.vat.widget.ProgressLine

class TaxFormPhotoFragment : AbstractPhotoFragment() {

    override fun setupView(binding: FragmentCameraBinding) {
        binding.title = getString(R.string.add_receipt_form_name)
        binding.hint = getString(R.string.add_receipt_form_value)
        binding.progressLine.setStep(ProgressLine.STEP.STEP_2)
        receiptForUpload.pathImageForm?.let { showPhotoPreview(it) }
    }

    override fun onCancel() {
        activity!!.finish()
    }
}
