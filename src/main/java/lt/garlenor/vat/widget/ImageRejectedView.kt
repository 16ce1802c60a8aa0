/*
 * Shows a notice that an uploaded image was rejected, with a message chosen by image type and an
 * action button whose click goes to the caller. Each show method makes the view visible, sets the
 * bound message from a string resource and installs the listener. showRejectedImage only
 * dispatches on ImageType to the three specific methods.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ImageRejectedViewBinding
import lt.garlenor.vat.model.`object`.ImageType

class ImageRejectedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private val TAG = ImageRejectedView::class.java.simpleName

    private lateinit var mBinding: ImageRejectedViewBinding

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_rejected_view, this, true)
    }

    /**
     * TaxForm, Stamp and Receipt map to showTaxFreeForm, showCustomsStamp and showReceipt
     * respectively.
     */
    fun showRejectedImage(type: ImageType, listener: (View) -> Unit) {
        when (type) {
            ImageType.TaxForm -> showTaxFreeForm(listener)
            ImageType.Stamp -> showCustomsStamp(listener)
            ImageType.Receipt -> showReceipt(listener)
        }
    }

    fun showCustomsStamp(listener: (View) -> Unit) {
        visibility = View.VISIBLE
        mBinding.setMessage(context.getString(R.string.image_rejected_customs_stamp))
        // The lambda becomes an OnClickListener; a button keeps only one, so each call replaces
        // the previous caller's listener.
        mBinding.action.setOnClickListener(listener)
    }

    fun showReceipt(listener: (View) -> Unit) {
        visibility = View.VISIBLE
        mBinding.setMessage(context.getString(R.string.image_rejected_receipt_stamp))
        mBinding.action.setOnClickListener(listener)
    }

    fun showTaxFreeForm(listener: (View) -> Unit) {
        visibility = View.VISIBLE
        mBinding.setMessage(context.getString(R.string.image_rejected_tax_free_form))
        mBinding.action.setOnClickListener(listener)
    }
}
