/*
 * Reacts to QR scans: the scanner decodes only QR codes, and each result is parsed as JSON into a
 * ClientCode and passed to the host activity if it has a non-empty receiptNumber. An unparsable
 * code or an empty receipt number resumes the preview and shows an error toast. With no network,
 * nothing is parsed; a dialog is shown instead, and its callback resumes the preview. onAttach
 * must find the host implementing QrScanFragmentListener before any result arrives.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentQrScanBinding
import lt.garlenor.vat.fragment.dialog.MissingNetworkDialogFragment
import lt.garlenor.vat.model.request.ClientCode
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.Utils
import me.dm7.barcodescanner.zxing.ZXingScannerView

class QrScanFragment : AbstractQRFragment() {

    companion object {
        fun newInstance(): QrScanFragment {
            return QrScanFragment()
        }
    }

    private lateinit var mCallback: QrScanFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails here, on attach, rather than later
            // when a code is scanned.
            mCallback = context as QrScanFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    override fun setupView(binding: FragmentQrScanBinding) {
        binding.title = getString(R.string.scan_title)
        binding.hint = getString(R.string.scan_hint)
        binding.actionText = getString(R.string.or_type_number_here)
        binding.action.setOnClickListener {
            replaceParentFragment(EnterFormNumberFragment.newInstance())
        }
    }

    override fun setupScanner(scannerView: ZXingScannerView) {
        scannerView.setFormats(mutableListOf(BarcodeFormat.QR_CODE))
    }

    override fun onScanResult(result: Result) {
        if (Utils.isNetworkAvailable(requireContext())) {
            try {
                // result.toString() supplies the decoded text. A malformed payload throws, is
                // logged, and falls through to the error path below.
                val clientCode = Gson().fromJson(result.toString(), ClientCode::class.java)
                if (clientCode.receiptNumber.isNotEmpty()) {
                    mCallback.onQRCodeScanned(clientCode)
                    // Returning here skips both the preview resume and the error toast below.
                    return
                }
            } catch (e: Exception) {
                Lg.exception(e)
            }

            // Reached when parsing throws or the receipt number is empty.
            super.resumePreview()
            Toast.makeText(activity, getString(R.string.error_message_invalid_qr_code), Toast.LENGTH_SHORT).show()
        } else {
            val dialogFragment = MissingNetworkDialogFragment()
            // The preview resumes only when the dialog invokes this callback.
            dialogFragment.callback = { super.resumePreview() }
            dialogFragment.show(childFragmentManager)
        }
    }

    interface QrScanFragmentListener {
        fun onQRCodeScanned(clientCode: ClientCode)
    }
}
