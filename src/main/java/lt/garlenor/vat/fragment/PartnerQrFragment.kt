/*
 * Scans a partner QR code and registers the partner link it holds. The scanner accepts only QR
 * codes. The decoded text is resolved as a Firebase Dynamic Link and handed to
 * PartnerId.handleDynamicLink. On success it shows a toast and clears the whole back stack.
 * Without a network connection, a dialog appears, and the preview restarts only through that
 * dialog's callback. Progress is shown once a lookup starts and is hidden either on success or in
 * onError.
 */
package lt.garlenor.vat.fragment

import android.net.Uri
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import lt.garlenor.vat.R
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment
import lt.garlenor.vat.databinding.FragmentQrScanBinding
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.PartnerId
import lt.garlenor.vat.utils.Utils

import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Partner id QR scan
 */
class PartnerQrFragment : AbstractQRFragment() {

    companion object {
        val TAG = PartnerQrFragment::class.java.simpleName

        fun newInstance(): PartnerQrFragment {
            return PartnerQrFragment()
        }
    }

    /**
     * AbstractQRFragment calls this with the decoded code; ZXing's Result.toString returns the
     * scanned text, which is parsed as a link URI.
     */
    override fun onScanResult(result: Result) {
        // Dynamic link QR code
        if (Utils.isNetworkAvailable(requireContext())) {
            showProgress()
            // This catch covers errors thrown while the lookup starts; errors that happen after it
            // starts arrive through the failure and cancel listeners instead.
            try {
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(Uri.parse(result.toString()))
                    .addOnSuccessListener { pendingDynamicLinkData ->
                        try {
                            // A false return means the link was resolved but not accepted, and it
                            // is treated like an unreadable code.
                            if (PartnerId.handleDynamicLink(requireContext(), pendingDynamicLinkData)) {
                                hideProgress()
                                Toast.makeText(requireContext(), R.string.partner_id_submitted, Toast.LENGTH_LONG)
                                    .show()
                                // Popping with a null name and INCLUSIVE removes every back stack
                                // entry, not only this scanner.
                                requireFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            } else {
                                onError()
                            }
                        } catch (e: Exception) {
                            Lg.exception(e)
                            onError()
                        }
                    }
                    .addOnFailureListener { onError() }
                    .addOnCanceledListener { onError() }
            } catch (e: Exception) {
                Lg.exception(e)
                onError()
            }
        } else {
            // Scanning does not continue until the user acts on the dialog and its callback
            // resumes the preview.
            MissingNetworkDialogFragment()
                .also {
                    it.callback = { super.resumePreview() }
                }.show(childFragmentManager)
        }
    }

    override fun setupScanner(scannerView: ZXingScannerView) {
        // Limiting decoding to QR_CODE means other barcode types in view never reach onScanResult.
        scannerView.setFormats(arrayListOf(BarcodeFormat.QR_CODE))
    }

    override fun setupView(binding: FragmentQrScanBinding) {
        binding.setTitle(getString(R.string.add_receipt_button_scanqr))
        binding.setHint(getString(R.string.scan_hint))
    }

    /**
     * Every error path comes through here, so the preview restarts and progress is hidden in each
     * case. A lookup that ends after the user has left the scanner is dropped.
     */
    private fun onError() {
        if (!isAdded) return
        super.resumePreview()
        Toast.makeText(activity, getString(R.string.error_message_invalid_qr_code), Toast.LENGTH_SHORT)
            .show()
        hideProgress()
    }
}
