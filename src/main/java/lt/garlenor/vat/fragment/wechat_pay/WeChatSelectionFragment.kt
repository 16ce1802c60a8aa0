/*
 * Shows the WeChat choice screen and turns each button press into a call on the host activity.
 * onAttach captures the host as both a selection receiver and a cancel receiver. onCreateView
 * inflates the layout and binds each button to one of those calls or to a help dialog. The
 * fragment does no work of its own beyond routing; the host decides what each choice leads to. The
 * two help buttons open dialogs on the child fragment manager and do not notify the host.
 */
package lt.garlenor.vat.fragment.wechat_pay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentEnterWechatIdBinding
import lt.garlenor.vat.fragment.dialog.ImageDialogFragment
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.helper.CancelCallback

class WeChatSelectionFragment : AbstractFragment() {

    companion object {
        fun newInstance() = WeChatSelectionFragment()
    }

    /**
     * Assigned in onCreateView; the click listeners read it there, so it must not be used before
     * the view is created.
     */
    private lateinit var binding: FragmentEnterWechatIdBinding
    private lateinit var callback: WeChatSelectionCallback
    private lateinit var cancelCallback: CancelCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentEnterWechatIdBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.cancel.setOnClickListener {
            cancelCallback.cancel()
        }

        binding.enter.setOnClickListener {
            callback.onEnterId()
        }

        binding.scan.setOnClickListener {
            callback.onScanQr()
        }

        binding.upload.setOnClickListener {
            callback.onUploadQr()
        }

        binding.wechatScanQrHelp.setOnClickListener {
            showScanHelp()
        }

        binding.wechatUploadQrHelp.setOnClickListener {
            showUploadHelp()
        }

        return binding.root
    }

    /**
     * Throws a ClassCastException with a generic message unless the context implements both
     * WeChatSelectionCallback and CancelCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as WeChatSelectionCallback
            cancelCallback = context as CancelCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    /**
     * Both help dialogs show the same drawable and differ only in their text; they are shown
     * through childFragmentManager, so they belong to this fragment.
     */
    private fun showScanHelp() {
        ImageDialogFragment.newInstance(
                getString(R.string.scan_wechat_help),
                R.drawable.wechat_qr_help
        ).show(childFragmentManager)
    }

    private fun showUploadHelp() {
        ImageDialogFragment.newInstance(
                getString(R.string.upload_wechat_help),
                R.drawable.wechat_qr_help
        ).show(childFragmentManager)
    }
}
