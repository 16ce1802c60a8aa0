/*
 * Shows a horizontal, page-by-page image carousel in the galleryList RecyclerView, backed by one
 * ImagesAdapter. setImages refreshes the adapter, hides the list when there are no images, and
 * shows the arrow buttons and a dot indicator only when there are at least two. The arrows step
 * one position from the first visible item and stop at either end.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ImagesAdapter
import lt.garlenor.vat.databinding.GalleryBinding
import lt.garlenor.vat.model.`object`.ApiImage
import lt.garlenor.vat.utils.CirclePagerIndicatorDecoration

class Gallery @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = Gallery::class.java.simpleName
    /**
     * A single adapter is kept for the life of the view and refilled on each setImages call.
     */
    private val imagesAdapter = ImagesAdapter()

    private lateinit var binding: GalleryBinding

    init {
        binding = DataBindingUtil.inflate<GalleryBinding>(LayoutInflater.from(context), R.layout.gallery, this, true)

        binding.arrowLeft.setOnClickListener {
            previousImage()
        }

        binding.arrowRight.setOnClickListener {
            nextImage()
        }
    }

    fun setImages(images: List<ApiImage>) {
        imagesAdapter.setImages(images)
        binding.galleryList.adapter = imagesAdapter

        if (images.isNotEmpty()) {
            binding.galleryList.visibility = View.VISIBLE
            // A single image gets no arrows and no indicator.
            binding.setShowGalleryButtons(images.size > 1)
            // The indicator of an earlier call is removed, so only one is drawn.
            if (binding.galleryList.itemDecorationCount > 0) binding.galleryList.removeItemDecorationAt(0)
            if (images.size > 1) {
                binding.galleryList.addItemDecoration(
                        CirclePagerIndicatorDecoration(
                                ContextCompat.getColor(context!!, R.color.colorAccent),
                                ContextCompat.getColor(context!!, R.color.colorPrimary)))
            }
            // The snap helper makes scrolling settle on one whole image at a time, like a pager.
            // The list keeps the helper of an earlier call as its fling listener.
            val pagerSnapHelper = PagerSnapHelper();
            // attachToRecyclerView throws if a different fling listener is already set, so the
            // helper is attached only on the first call.
            if (binding.galleryList.onFlingListener == null) pagerSnapHelper.attachToRecyclerView(binding.galleryList);
        } else {
            binding.galleryList.visibility = View.GONE
        }
    }

    private fun nextImage() {
        val currentPosition = getCurrentGalleryPosition()
        // For five images shown at position 2 this scrolls to 3; at position 4 nothing happens.
        if (currentPosition < imagesAdapter.itemCount - 1) {
            binding.galleryList.smoothScrollToPosition(currentPosition + 1)
        }
    }

    private fun previousImage() {
        val currentPosition = getCurrentGalleryPosition()
        if (currentPosition > 0) {
            binding.galleryList.smoothScrollToPosition(currentPosition - 1)
        }
    }

    /**
     * findFirstVisibleItemPosition gives -1 when nothing is laid out, so previousImage then does
     * nothing and nextImage scrolls to 0.
     */
    private fun getCurrentGalleryPosition() = (binding.galleryList.layoutManager!! as LinearLayoutManager)
            .findFirstVisibleItemPosition()
}
