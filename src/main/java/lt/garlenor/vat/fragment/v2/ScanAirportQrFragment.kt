/*
 * Scans QR codes only, reads their text as JSON into CustomsQrData and passes the result to the
 * host activity through ScanCustomsQrFragmentCallback. The overrides give AbstractQRFragment the
 * screen text, the format filter and the result handling, and the listener they rely on is bound
 * in onAttach. A parse failure or a JSON object without qrData is logged, the camera preview is
 * resumed and a toast is shown, so the user can scan again.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.databinding.FragmentQrScanBinding
import lt.garlenor.vat.fragment.AbstractQRFragment
import lt.garlenor.vat.model.`object`.CustomsQrData
import lt.garlenor.vat.utils.Lg

import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanAirportQrFragment : AbstractQRFragment() {

    private lateinit var listener: ScanCustomsQrFragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback fails here with a clearer message, and the
        // lateinit listener is only usable after this point.
        listener = try {
            context as ScanCustomsQrFragmentCallback
        } catch (ex: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    override fun setupView(binding: FragmentQrScanBinding) {
        binding.title = getString(R.string.customs_qr_title)
        binding.hint = getString(R.string.customs_qr_hint)
        binding.showBack = true

        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.cancel.setOnClickListener {
            // Cancel leaves the whole flow: finishAffinity closes this activity and those below it
            // in the task with the same affinity, and UserAreaActivity is started on top.
            startActivity(Intent(activity!!, UserAreaActivity::class.java))
            activity!!.finishAffinity()
        }
    }

    override fun setupScanner(scannerView: ZXingScannerView) {
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
    }

    override fun onScanResult(result: Result) {
        try {
            // A null text throws here and is caught below, and Gson gives null for empty input,
            // which the next check catches.
            val data = Gson().fromJson(result.text!!, CustomsQrData::class.java)
            if (data?.qrData != null) {
                listener.onCustomsQrScanned(data)
                // Returning skips the error path, so the preview is not resumed after a successful
                // scan.
                return
            }
        } catch (ex: Exception) {
            Lg.exception(ex)
        }
        // Reached both after an exception and when the JSON has no qrData.
        super.resumePreview()
        Toast.makeText(activity, getString(R.string.error_message_invalid_qr_code), Toast.LENGTH_SHORT).show()
    }

    interface ScanCustomsQrFragmentCallback {
        fun onCustomsQrScanned(customsQrData: CustomsQrData)
    }

    companion object {
        fun newInstance(): ScanAirportQrFragment {
            return ScanAirportQrFragment()
        }
    }
}
