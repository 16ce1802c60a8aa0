/*
 * Shows a list of receipts mixed with status header rows in a RecyclerView, and publishes the
 * receipt the user taps. Callers replace the whole list through updateReceipts. getItemViewType
 * sorts each entry into header or receipt, onCreateViewHolder inflates the matching data-binding
 * layout, and onBindViewHolder casts the entry back to bind it. Only receipt rows send clicks,
 * into a subject that subscribers see read-only.
 */
package lt.garlenor.vat.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ReceiptGroupLayoutBinding
import lt.garlenor.vat.databinding.ReceiptHeaderLayoutBinding
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.receipt.place.ReceiptStatus

class ReceiptListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header and item codes must differ so that getItemViewType and onCreateViewHolder agree
     * on which layout each row gets.
     */
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private var listItems: List<ReceiptListItem> = emptyList()

    /**
     * Receipt row clicks feed this subject; it keeps no history, so a subscriber only sees clicks
     * made after it subscribes.
     */
    internal val _output = PublishSubject.create<Receipt>()
    /**
     * hide() gives out a plain Observable, so outside code can subscribe but cannot push receipts.
     */
    val output: Observable<Receipt> = _output.hide()


    /**
     * The new list replaces the old one outright, and notifyDataSetChanged rebinds every visible
     * row without comparing the two lists.
     */
    fun updateReceipts(newList: List<ReceiptListItem>) {
        listItems = newList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (listItems[position] is CategoryItem) {
            TYPE_HEADER
        } else if (listItems[position] is ReceiptItem) {
            TYPE_ITEM
        } else {
            // Any other ReceiptListItem type fails here, before a holder is ever made for it.
            throw Exception("Incorrect view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            CategoryViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.receipt_header_layout,
                    parent,
                    false
                )
            )
        } else if (viewType == TYPE_ITEM) {
            ReceiptViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.receipt_group_layout,
                    parent,
                    false
                )
            )
        } else throw Exception("View type ($viewType) not defined.")
    }

    /**
     * The casts hold only because the holder type was chosen from the item at this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> holder.bind(listItems[position] as CategoryItem)
            is ReceiptViewHolder -> holder.bind(listItems[position] as ReceiptItem)
            else -> throw Exception("ViewHolder type not defined")
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Being inner lets this holder reach the adapter's _output subject.
     */
    inner class ReceiptViewHolder(private var binding: ReceiptGroupLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReceiptItem) {
            binding.item = item
            // The listener is set again on each bind, so a recycled row sends the receipt it shows
            // now.
            binding.root.setOnClickListener {
                _output.onNext(item.receipt)
            }
            // Pending bindings are applied at once, so the row shows the new item in this same
            // layout pass.
            binding.executePendingBindings()
        }
    }

    class CategoryViewHolder(private val binding: ReceiptHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: CategoryItem) {
            // Only the start drawable is set, which puts the status icon before the category name.
            binding.receiptStatus.setCompoundDrawablesWithIntrinsicBounds(
                category.drawable,
                null,
                null,
                null
            )

            binding.receiptStatus.text = category.name

            binding.executePendingBindings()
        }
    }

    data class ReceiptItem(
        val shopName: String,
        val shopAddress: String,
        val refundAmount: String,
        val purchaseDate: String,
        val receiptStatus: ReceiptStatus,
        val receipt: Receipt
    ) : ReceiptListItem {
        override val status get() = receiptStatus
    }

    /**
     * Headers and receipts share one status field, so both kinds can sit in a single list.
     */
    interface ReceiptListItem {
        val status: ReceiptStatus
    }

    data class CategoryItem(val name: String, val drawable: Drawable, val receiptStatus: ReceiptStatus) :
        ReceiptListItem {
        override val status get() = receiptStatus

    }
}
