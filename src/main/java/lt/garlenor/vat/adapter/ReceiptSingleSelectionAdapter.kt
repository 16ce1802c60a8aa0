/*
 * Shows a single-choice list of receipts followed by one extra row for scanning another receipt,
 * and reports which row the user picked. setData replaces the list and redraws, while getItemCount
 * and getItemViewType add the scan row after the receipts. Both holder kinds reuse the same
 * radio-row layout. The shared selectedPosition decides which row is drawn checked and what
 * getSelected returns, and each row click moves it. With no receipts, the only row is the scan row
 * at position 0, which is also the starting selection.
 */
package lt.garlenor.vat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ReceiptRadioItemBinding
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.utils.Utils

class ReceiptSingleSelectionAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the checked row. setData does not reset it, so any value at or past receipts.size
     * reads as the scan row.
     */
    var selectedPosition: Int = 0
    private val ITEM_RECEIPT = 1
    private val ITEM_SCAN = 2

    private var receipts: ArrayList<Receipt> = ArrayList()

    fun setData(receipts: ArrayList<Receipt>) {
        this.receipts = receipts
        notifyDataSetChanged()
    }

    /**
     * A position inside the receipt list yields that receipt and anything else yields the scan
     * option; for example, with 3 receipts, position 3 returns ScanNext.
     */
    fun getSelected(): ReceiptSelection {
        return if (selectedPosition < receipts.size) {
            ReceiptSelection.Data(receipts[selectedPosition])
        } else {
            ReceiptSelection.ScanNext
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_RECEIPT -> {
                val binding: ReceiptRadioItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.receipt_radio_item,
                    parent,
                    false
                )
                ReceiptRadioHolder(binding)
            }
            ITEM_SCAN -> {
                val binding: ReceiptRadioItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.receipt_radio_item,
                    parent,
                    false
                )
                ScanNextHolder(binding)
            }
            else -> {
                throw Exception("View type not defined.")
            }
        }
    }

    // One extra row at the end for the "scan next" option
    override fun getItemCount(): Int {
        return receipts.size + 1
    }

    /**
     * With 2 receipts, positions 0 and 1 are receipts and position 2 is the scan row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < receipts.size) {
            ITEM_RECEIPT
        } else {
            ITEM_SCAN
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReceiptRadioHolder -> {
                holder.bind(receipts[position])
            }
            is ScanNextHolder -> {
                holder.bind()
            }
            else -> {
                throw Exception("ViewHolder not defined.")
            }
        }
    }

    inner class ReceiptRadioHolder(private val binding: ReceiptRadioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(receipt: Receipt) {
            binding.primaryText = receipt.shopName
            binding.secondaryText = "${receipt.shopAddress}, ${receipt.shopAddressCity}"
            binding.amount = Utils.formatCurrency(
                receipt.refundAmount, receipt.currency
            )
            binding.checked = adapterPosition == selectedPosition

            binding.root.setOnClickListener {
                // Both rows are marked changed before the index moves, but the rebind runs later,
                // so it already sees the new selectedPosition and unchecks the old row while
                // checking this one.
                notifyItemChanged(selectedPosition)
                notifyItemChanged(adapterPosition)
                selectedPosition = adapterPosition
            }

            binding.executePendingBindings()
        }
    }

    inner class ScanNextHolder(private val binding: ReceiptRadioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val context = binding.root.context
            binding.primaryText = context.getString(R.string.add_receipt_button_scanqr)
            binding.secondaryText = null
            binding.amount = null
            // The scan row is checked when selectedPosition equals its position, as it is from the
            // start when there are no receipts.
            binding.checked = adapterPosition == selectedPosition

            binding.root.setOnClickListener {
                notifyItemChanged(selectedPosition)
                notifyItemChanged(adapterPosition)
                selectedPosition = adapterPosition
            }

            binding.executePendingBindings()
        }
    }
}
