/*
 * Hosts a ZXing camera scanner inside a data-bound layout and passes each decoded code on to a
 * subclass. onCreateView inflates the layout, lets the subclass adjust it, then builds the scanner
 * view, lets the subclass configure it and adds it to the holder. Each onResume asks for the
 * camera permission and starts the camera only when it is granted, and onPause stops it. A lasting
 * denial shows a dialog that leads either to the app settings or back.
 */
package lt.garlenor.vat.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.zxing.Result
import com.kotlinpermissions.KotlinPermissions
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentQrScanBinding
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.utils.CustomScannerStyle
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.widget.PermissionsRequiredDialog
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

abstract class AbstractQRFragment : AbstractFragment(), ZXingScannerView.ResultHandler {

    private lateinit var binding: FragmentQrScanBinding
    private lateinit var scannerView: ZXingScannerView
    private val TAG: String = AbstractQRFragment::class.java.simpleName
    /**
     * True while the forever-denied dialog is up, so the onResume that follows it does not ask
     * again; only the settings choice clears it, and the back choice leaves it set.
     */
    private var permissionsShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_scan, container, false)
        binding.cancel.setOnClickListener {
            activity!!.onBackPressed()
        }
        // Runs before initQRScanner, so scannerView is not yet initialized here and touching it
        // would throw.
        setupView(binding)
        initQRScanner()
        return binding.root
    }

    private fun initQRScanner() {
        scannerView = object : ZXingScannerView(activity) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomScannerStyle(context)
            }
        }
        scannerView.setAspectTolerance(0.5f)
        // Decoded results come back through handleResult, which hands them to onScanResult.
        scannerView.setResultHandler(this)
        setupScanner(scannerView)
        binding.holder.addView(scannerView)
    }

    /**
     * Allows to customize scanner view
     * */
    abstract fun setupScanner(scannerView: ZXingScannerView)

    /**
     * Allows to customize the view
     * */
    abstract fun setupView(binding: FragmentQrScanBinding)

    override fun onResume() {
        super.onResume()
        if (!permissionsShowing) {
            KotlinPermissions.with(activity!!).permissions(Manifest.permission.CAMERA)
                    .onAccepted {
                        // Reached on every resume while the permission stays granted, which
                        // restarts the camera that onPause stopped.
                        scannerView.startCamera()
                    }
                    .onDenied {
                        Toast.makeText(activity, getString(R.string.error_no_camera_permission), Toast.LENGTH_SHORT).show()
                        activity?.onBackPressed()
                    }
                    .onForeverDenied {
                        permissionsShowing = true
                        PermissionsRequiredDialog.show(activity!!, {
                            Utils.openSettings(context!!)
                            permissionsShowing = false
                        }, {
                            activity?.onBackPressed()
                        })
                    }.ask()
        }
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    /**
     * After a result the preview stops delivering; subclasses call this to scan again, registering
     * this fragment as the handler once more.
     */
    fun resumePreview() {
        scannerView.resumeCameraPreview(this)
    }

    override fun handleResult(result: Result) {
        Log.d(TAG, result.toString())
        onScanResult(result)
    }

    /**
     * On scan complete result is returned
     *
     * @param result QR code hints and value
     * */
    abstract fun onScanResult(result: Result)
}
