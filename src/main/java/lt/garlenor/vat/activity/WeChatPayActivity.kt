/*
 * Runs a WeChat payout flow in one activity by swapping fragments in the holder. A selection
 * screen offers entering an id, scanning a QR code or picking a QR image, and each path ends on
 * the details fragment. The view model resolves picked images and posts QrResolve results, which
 * the observer turns into an error dialog or opens details with the decoded data. Submitting
 * returns RESULT_OK to the caller. Cancelling asks the view model to defer payout of the receipt
 * numbers from the launching intent, starts the user area and finishes this task's activities.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.util.ArrayList
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ActivityWeChatPayBinding
import lt.garlenor.vat.fragment.wechat_pay.WeChatPayDetailsCallback
import lt.garlenor.vat.fragment.wechat_pay.WeChatPayDetailsFragment
import lt.garlenor.vat.fragment.wechat_pay.WeChatQrScanCallback
import lt.garlenor.vat.fragment.wechat_pay.WeChatScanQrFragment
import lt.garlenor.vat.fragment.wechat_pay.WeChatSelectionCallback
import lt.garlenor.vat.fragment.wechat_pay.WeChatSelectionFragment
import lt.garlenor.vat.helper.CancelCallback
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.vm.QrResolve
import lt.garlenor.vat.vm.WeChatPayAVM

class WeChatPayActivity : AbstractActivity(), WeChatSelectionCallback,
    WeChatQrScanCallback, CancelCallback,
    WeChatPayDetailsCallback {

    companion object {
        /**
         * Extra key filled by newInstance; getReceiptsNumbers throws when it is absent, so the
         * activity should be started through newInstance.
         */
        private const val RECEIPT_NUMBERS = "receipt_numbers"
        fun newInstance(context: Context, receiptNumbers: ArrayList<String>): Intent {
            val intent = Intent(context, WeChatPayActivity::class.java)
            intent.putExtra(RECEIPT_NUMBERS, receiptNumbers)
            return intent
        }
    }

    private lateinit var binding: ActivityWeChatPayBinding
    private lateinit var vm: WeChatPayAVM
    /**
     * Request code that lets onActivityResult tell the gallery pick apart from other results.
     */
    private val PICK_FROM_GALLERY = 23434

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg5))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_we_chat_pay)
        // Zeroes the left, top and right system insets and keeps only the bottom one, so content
        // still moves up by the bottom inset. The insets are assumed non-null.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat? ->
            val adjustedInsets =
                insets!!.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom)
            ViewCompat.onApplyWindowInsets(v, adjustedInsets)
            adjustedInsets
        }
        // A custom factory is needed because WeChatPayAVM takes the application. The unchecked
        // cast holds only because this provider is asked for WeChatPayAVM alone.
        vm = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return WeChatPayAVM(application) as T
                }
            }
        )
            .get(WeChatPayAVM::class.java)
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started.
        vm.qrResolveResponse.observe(this, object : Observer<QrResolve> {
            override fun onChanged(it: QrResolve?) {
                when (it) {
                    is QrResolve.Error -> {
                        showErrorDialog(it.message)
                    }
                    is QrResolve.Success -> {
                        openWeChatPayDetails(it.qrData)
                    }
                    // A null value is ignored, leaving the current screen unchanged.
                    null -> {}
                }
            }
        })
        // Only on first creation. After recreation the fragment manager restores the current
        // screen, and replacing it again would restart the flow.
        if (savedInstanceState == null) replaceFragment(WeChatSelectionFragment.newInstance(), binding.holder.id)
    }

    override fun onEnterId() {
        // An empty id opens the details screen with no id filled in.
        openWeChatPayDetails("")
    }

    override fun onScanQr() {
        replaceFragment(WeChatScanQrFragment.newInstance(), binding.holder.id)
    }

    override fun onUploadQr() {
        openImagePicker()
    }

    override fun onQrScan(weChatId: String) {
        openWeChatPayDetails(weChatId)
    }

    private fun openWeChatPayDetails(weChatId: String) {
        replaceFragment(WeChatPayDetailsFragment.newInstance(weChatId), binding.holder.id)
    }

    override fun onSubmit() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun getReceiptsNumbers(): ArrayList<String> {
        val bundle = intent?.extras
        // Throws when the extra is missing, which makes cancel fail before it calls payoutLater.
        return bundle?.getStringArrayList(RECEIPT_NUMBERS)
            ?: throw Exception("Receipt numbers must be added to intent")
    }

    override fun cancel() {
        // Deferred payout is requested before the task is cleared, while the intent extras are
        // still readable.
        vm.payoutLater(getReceiptsNumbers())
        startActivity(UserAreaActivity.newInstance(this))
        finishAffinity()
    }


    private fun openImagePicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // Opens a chooser with an empty title. Any failure to start it is logged and shown as
            // a generic error toast.
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    ""
                ), PICK_FROM_GALLERY
            )
        } catch (e: Exception) {
            Lg.exception(e)
            showToast(R.string.unknown_error)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this activity's request code with RESULT_OK is resolved; a cancelled pick is
        // ignored, and data is passed through even if null.
        if (requestCode == PICK_FROM_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                vm.resolveQr(data)
            }
        }
        // super is called for every result, so requests started by fragments still reach them.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
