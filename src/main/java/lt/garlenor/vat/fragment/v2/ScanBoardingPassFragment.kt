/*
 * Scans Aztec or PDF417 barcodes, cuts fixed-position fields from the barcode text into a
 * BoardingPass and passes it to the host activity through ScanBoardingPassFragmentCallback.
 * parseBoardingPass catches its own errors and returns null, so onScanResult turns that null into
 * an exception with !!, and one catch then resumes the preview and shows the invalid-code toast.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.databinding.FragmentQrScanBinding
import lt.garlenor.vat.fragment.AbstractQRFragment
import lt.garlenor.vat.model.`object`.BoardingPass
import lt.garlenor.vat.utils.Lg

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.joda.time.DateTime

class ScanBoardingPassFragment : AbstractQRFragment() {

    private lateinit var listener: ScanBoardingPassFragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ScanBoardingPassFragmentCallback
        } catch (ex: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    override fun setupView(binding: FragmentQrScanBinding) {
        binding.title = getString(R.string.bpass_scan_title)
        binding.hint = getString(R.string.bpass_scan_hint)
        binding.showBack = true

        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.cancel.setOnClickListener {
            startActivity(Intent(activity!!, UserAreaActivity::class.java))
            activity!!.finishAffinity()
        }
    }

    override fun setupScanner(scannerView: ZXingScannerView) {
        scannerView.setFormats(mutableListOf(BarcodeFormat.AZTEC, BarcodeFormat.PDF_417))
    }

    override fun onScanResult(result: Result) {
        try {
            // A null from parseBoardingPass makes !! throw, which sends a failed parse to the same
            // error path as a callback exception.
            val boardingPass = parseBoardingPass(result.text)!!
            listener.onBoardingPassScanned(boardingPass)
        } catch (ex: Exception) {
            Lg.exception(ex)
            super.resumePreview()
            Toast.makeText(activity, getString(R.string.error_message_invalid_qr_code), Toast.LENGTH_SHORT).show()
        }
    }

    private fun parseBoardingPass(iata: String): BoardingPass? {
        var bp: BoardingPass? = null
        try {
            // Fixed-position fields: name (LAST/FIRST), carrier, flight number, day of year
            val firstName = iata.substring(2, 22).substringAfter("/").trim()
            // Characters 2 to 21 hold "LAST/FIRST", e.g. "SMITH/JOHN" gives SMITH and JOHN, and
            // without a slash both calls return the whole field, so both names are equal.
            val lastName = iata.substring(2, 22).substringBefore("/").trim()
            // Carrier and number are trimmed and joined, e.g. "LH " and "0123 " give "LH0123", and
            // text shorter than 47 characters throws here.
            val flight = iata.substring(36, 39).trim() + iata.substring(39, 44).trim()
            val dayOfYear = iata.substring(44, 47).trim()

            // The date is this year at the current time of day: "045" becomes day 45, 14 February,
            // while non-digits or a day past the year's end throw and return null.
            bp = BoardingPass(firstName, lastName, flight, DateTime().withDayOfYear(dayOfYear.toInt()))
        } catch (ex: Exception) {
            Lg.exception(ex)
        }
        return bp
    }

    interface ScanBoardingPassFragmentCallback {
        fun onBoardingPassScanned(boardingPass: BoardingPass)
    }

    companion object {
        fun newInstance(): ScanBoardingPassFragment {
            return ScanBoardingPassFragment()
        }
    }
}
