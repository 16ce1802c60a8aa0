/*
 * Displays ApiImage entries by handing each one's url to an item_image row. setImages replaces the
 * whole list and redraws every row. There is no filtering or click handling.
 */
package lt.garlenor.vat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemImageBinding
import lt.garlenor.vat.model.`object`.ApiImage

class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.ImageHolder>() {
    private var urls = listOf<ApiImage>()

    fun setImages(urls: List<ApiImage>) {
        this.urls = urls
        notifyDataSetChanged()
    }

    /**
     * The Int parameter is RecyclerView's view type despite its name; every row uses the same
     * layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ImageHolder {
        return ImageHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_image,
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bind(urls[position])
    }

    inner class ImageHolder(private val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: ApiImage) {
            // Only the url reaches the layout; other ApiImage fields are not bound.
            binding.url = image.url
            binding.executePendingBindings()
        }
    }
}
