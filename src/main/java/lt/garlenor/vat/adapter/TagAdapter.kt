/*
 * Lists filter tags in a RecyclerView, draws the tag equal to selectedTag in bold, and reports a
 * click on any row through callback. The selection is fixed at construction, so showing a new
 * selection needs a new adapter.
 */
package lt.garlenor.vat.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemFilterBinding

class TagAdapter(
    private val tags: Array<String>,
    private val selectedTag: String?,
    val callback: (tag: String) -> Unit
) :
    RecyclerView.Adapter<TagAdapter.TagHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        val binding = DataBindingUtil.inflate<ItemFilterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_filter,
            null,
            false
        )
        return TagHolder(binding)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.bind(tags[position])
    }

    inner class TagHolder(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: String) {
            val textView = binding.text
            textView.text = tag
            // Rows are recycled, so both branches set the typeface; without the else, a reused row
            // could stay bold. A null selectedTag matches no tag.
            if (selectedTag == tag) {
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            } else {
                textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))
            }
            // The listener is replaced on each bind, so it always captures this row's current tag.
            binding.root.setOnClickListener { callback(tag) }
        }
    }
}
