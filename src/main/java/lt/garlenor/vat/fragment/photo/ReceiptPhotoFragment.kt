/*
 * Sets up the shared camera screen for the receipt photo as step 3 of the progress line. It
 * previews a receipt image already recorded in receiptForUpload. Cancelling finishes the whole
 * host activity.
 */
package lt.garlenor.vat.fragment.photo

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentCameraBinding
import lt.garlenor.vat.fragment.AbstractPhotoFragment
import lt.garlenor.vat.widget.ProgressLine

class ReceiptPhotoFragment : AbstractPhotoFragment() {

    override fun setupView(binding: FragmentCameraBinding) {
        binding.title = getString(R.string.add_receipt_receipt_name)
        binding.hint = getString(R.string.add_receipt_receipt_value)
        binding.progressLine.setStep(ProgressLine.STEP.STEP_3)
        // With a null path no preview is shown, so the camera starts empty.
        receiptForUpload.pathImageReceipt?.let { showPhotoPreview(it) }
    }

    override fun onCancel() {
        activity!!.finish()
    }
}
