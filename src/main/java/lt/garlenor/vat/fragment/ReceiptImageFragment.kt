/*
 * Shows one receipt image in a fragment. The image passed through the arguments is restored in
 * onCreate, and once the views are bound in onCreateView, updateView picks one of three states.
 * With no image, or an image without a picture, it shows the empty view, whose action calls
 * startRequest(false) on the host. A rejected image shows the rejected view, whose action calls
 * startRequest(true). Any other image is loaded with Picasso. Both actions cast the activity to
 * ReceiptActivity, so any other host would throw.
 */
package lt.garlenor.vat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.ReceiptActivity
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.ReceiptImages
import lt.garlenor.vat.widget.EmptyView
import lt.garlenor.vat.widget.ImageRejectedView

class ReceiptImageFragment : AbstractFragment(), ReceiptActivity.ReceiptFragmentInterface {
    @BindView(R.id.emptyView)
    lateinit var mEmptyView: EmptyView

    @BindView(R.id.imageRejected)
    lateinit var mImageRejectedView: ImageRejectedView

    @BindView(R.id.progress)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.receiptImageView)
    lateinit var mImageView: ImageView

    private var image: ReceiptImages? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is absent or of another type, and updateView
        // treats that the same as having no image.
        image = arguments?.getSerializable(RECEIPT_IMAGE) as? ReceiptImages
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_receipt_image, container, false)
        // Binding must come before updateView, which reads the lateinit views and would throw if
        // they were still unset.
        ButterKnife.bind(this, view)
        updateView()
        return view
    }

    override fun updateView() {
        image?.let {
            if (it.hasImage()) {
                mImageView.visibility = View.VISIBLE
                mEmptyView.visibility = View.GONE
                mImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                showImage(it)
            } else {
                mProgressBar.visibility = View.GONE
                // INVISIBLE hides the image view but keeps its layout space, unlike GONE.
                mImageView.visibility = View.INVISIBLE
                mEmptyView.visibility = View.VISIBLE
                mEmptyView.showNoImageUploaded {
                    (activity as ReceiptActivity).startRequest(false)
                }
            }
        } ?: run {
            mProgressBar.visibility = View.GONE
            mImageView.visibility = View.INVISIBLE
            mEmptyView.visibility = View.VISIBLE
            mEmptyView.showNoImageUploaded {
                (activity as ReceiptActivity).startRequest(false)
            }
        }
    }

    private fun showImage(image: ReceiptImages) {
        if (image.isRejected()) {
            mProgressBar.visibility = View.GONE
            mImageView.visibility = View.INVISIBLE
            // The retry from this view passes true, whereas the empty view's retry passes false.
            mImageRejectedView.showRejectedImage(image.type) {
                (activity as ReceiptActivity).startRequest(true)
            }
        } else {
            // fit() waits until the image view has a measured size; centerInside then scales the
            // image to fit within it while keeping its aspect ratio.
            Picasso.with(context)
                .load(image.image)
                .fit()
                .centerInside()
                .into(mImageView, object : Callback {
                    override fun onSuccess() {
                        mProgressBar.visibility = View.GONE
                    }

                    // The progress bar is hidden on failure too, so it never stays up after a load
                    // fails.
                    override fun onError() {
                        mProgressBar.visibility = View.GONE
                    }
                })
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance for writing and onCreate for reading.
         */
        private val RECEIPT_IMAGE = "receiptImageUrl"

        fun newInstance(image: ReceiptImages?): ReceiptImageFragment {
            val fragment = ReceiptImageFragment()
            val bundle = Bundle()
            // A null image is stored too, which leads updateView to show the empty state.
            bundle.putSerializable(RECEIPT_IMAGE, image)
            fragment.arguments = bundle
            return fragment
        }
    }

}
