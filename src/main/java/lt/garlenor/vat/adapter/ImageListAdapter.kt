/*
 * Shows a searchable list of ImageListData rows and reports a tapped row's wrapped data value
 * through callback. The full list lives in items, and visibleItems is the subset that passes the
 * current search. setData and filter both rebuild that subset and then redraw every row. Binding
 * reads only the visible subset.
 */
package lt.garlenor.vat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemImageListBinding
import lt.garlenor.vat.extension.DiffAdapter

class ImageListAdapter<T> : RecyclerView.Adapter<ImageListAdapter<T>.ImageItemHolder>(),
    DiffAdapter {
    var callback: ((T) -> Unit)? = null
    private var items: List<ImageListData<T>> = mutableListOf()
    private var visibleItems: List<ImageListData<T>> = emptyList()
    /**
     * Empty until filter is called, and an empty string is contained in every text, so all items
     * show at first.
     */
    private var searchText = ""
    /**
     * Counts every item, including ones hidden by the current search.
     */
    val totalItemCount: Int
        get() = items.size

    fun setData(items: List<ImageListData<T>>) {
        this.items = items
        // Reapplies the last search so that an active filter still holds when new data arrives.
        filter(searchText)
    }

    fun filter(searchText: String) {
        this.searchText = searchText
        // Match is a case-insensitive substring test on searchText; for example "ab" matches
        // "xABy".
        visibleItems = items.filter { it.searchText.contains(searchText, true) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder {
        return ImageItemHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_image_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        holder.bind(visibleItems[position])
    }

    inner class ImageItemHolder(private val binding: ItemImageListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ImageListData<T>) {
            binding.data = data
            binding.executePendingBindings()

            // The callback is read at click time, so one set after binding still applies; taps do
            // nothing while it is null.
            binding.root.setOnClickListener { callback?.invoke(data.data) }
        }
    }
}
