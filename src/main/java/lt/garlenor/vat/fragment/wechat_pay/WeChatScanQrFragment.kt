/*
 * Scans WeChat QR codes and passes the decoded text to the host activity. The inherited scanner
 * flow calls setupScanner to limit decoding to QR codes and setupView to fill the shared scan
 * layout. It then delivers each decoded Result to onScanResult. The host is captured in onAttach
 * as both the scan receiver and the cancel receiver. A result with empty text does not reach the
 * host: a toast is shown and the scan resumes.
 */
package lt.garlenor.vat.fragment.wechat_pay

import android.content.Context
import android.widget.Toast

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentQrScanBinding
import lt.garlenor.vat.fragment.AbstractQRFragment
import lt.garlenor.vat.helper.CancelCallback

import me.dm7.barcodescanner.zxing.ZXingScannerView

class WeChatScanQrFragment : AbstractQRFragment() {

    companion object {
        fun newInstance() = WeChatScanQrFragment()
        val TAG = WeChatScanQrFragment::class.java.simpleName
    }

    /**
     * Set in onAttach, which runs before any view or scan result exists, so reading these later
     * cannot hit an uninitialised lateinit.
     */
    private lateinit var callback: WeChatQrScanCallback
    private lateinit var cancelCallback: CancelCallback

    /**
     * Only non-empty text is forwarded, for example a code decoding to "abc" goes to onQrScan,
     * while "" goes to onError.
     */
    override fun onScanResult(result: Result) {
        if (result.text.isNotEmpty()) {
            callback.onQrScan(result.text)
        } else {
            onError()
        }
    }

    /**
     * A list holding only QR_CODE means other barcode types in view are not reported.
     */
    override fun setupScanner(scannerView: ZXingScannerView) {
        val barcodeFormats = mutableListOf<BarcodeFormat>().apply {
            add(BarcodeFormat.QR_CODE)
        }
        scannerView.setFormats(barcodeFormats)
    }

    override fun setupView(binding: FragmentQrScanBinding) {
        binding.title = getString(R.string.add_receipt_button_scanqr)
        binding.hint = getString(R.string.scan_hint)
        binding.showBack = true
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.cancel.setOnClickListener {
            cancelCallback.cancel()
        }
    }

    /**
     * Calls resumePreview before the toast so the user can scan again without leaving the screen.
     */
    private fun onError() {
        resumePreview()
        Toast.makeText(
                activity,
                getString(R.string.error_message_invalid_qr_code),
                Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The same context must implement both interfaces; if either cast fails, a ClassCastException
     * with a generic message is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as WeChatQrScanCallback
            cancelCallback = context as CancelCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }
}
