/*
 * Shows a list of receipts with checkboxes and tracks which ones the user has picked for printing.
 * setList replaces the shown list and clears the selection, selectAll selects every row, and
 * tapping a row toggles its receipt through updatePostList. Every change pushes the selection size
 * into a BehaviorSubject, which is exposed read-only as count, and printableReceiptNumbers turns
 * the selection into receipt numbers. Selection checks use contains and remove, so they depend on
 * ReceiptForPrint equality.
 */
package lt.garlenor.vat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ReceiptForPrintLayoutBinding
import lt.garlenor.vat.model.`object`.ReceiptForPrint

class ReceiptForPrintListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receipts currently selected; setList swaps in a new empty list rather than clearing this
     * one.
     */
    private var mPostReceipts = ArrayList<ReceiptForPrint>()
    private var mList: ArrayList<ReceiptForPrint> = arrayListOf()
    /**
     * Starts at 0, so a subscriber gets a value at once, and each later subscriber gets the latest
     * size.
     */
    private val mCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * hide() keeps callers from pushing their own values into the count.
     */
    val count: Observable<Int>
        get() = mCount.hide()


    /**
     * Builds a fresh list on each read, ordered by tap order, or by row order after selectAll.
     */
    val printableReceiptNumbers: ArrayList<Int>
        get() = mPostReceipts.mapTo(ArrayList()) { r -> r.number }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ReceiptForPrintLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.receipt_for_print_layout,
            parent,
            false
        )
        return ReceiptForPrintViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val receiptPrintViewHolder = holder as ReceiptForPrintViewHolder
        val receiptForPrint = mList[position]
        receiptPrintViewHolder.bind(receiptForPrint)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Replaces any earlier selection with all rows; notifyDataSetChanged rebinds rows so every
     * checkbox shows checked.
     */
    fun selectAll() {
        mPostReceipts.clear()
        mPostReceipts.addAll(mList)
        mCount.onNext(mPostReceipts.size)
        notifyDataSetChanged()
    }

    /**
     * Tapping the same row twice leaves the selection as it was, so the count goes up by one and
     * then back down. This does not notify the adapter, so the caller must update the checkbox.
     */
    internal fun updatePostList(position: Int) {
        val receiptForPrint = mList[position]
        if (mPostReceipts.contains(receiptForPrint)) {
            mPostReceipts.remove(receiptForPrint)
        } else {
            mPostReceipts.add(receiptForPrint)
        }
        mCount.onNext(mPostReceipts.size)
    }

    /**
     * Keeps the caller's list itself rather than a copy, and resets the selection so the count
     * drops to 0.
     */
    fun setList(list: ArrayList<ReceiptForPrint>) {
        mList = list
        mPostReceipts = arrayListOf()
        mCount.onNext(mPostReceipts.size)
        notifyDataSetChanged()
    }

    inner class ReceiptForPrintViewHolder(private val mBinding: ReceiptForPrintLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(receiptForPrint: ReceiptForPrint) {
            val shopAddress = String.format(
                "%s, %s",
                receiptForPrint.shopAddress,
                receiptForPrint.shopAddressCity
            )

            // Currency formatting without the symbol; the currency code is prepended instead
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
            // The getter returns a copy of the symbols, so the blanked copy must be assigned back
            // to take effect.
            format.decimalFormatSymbols = format.decimalFormatSymbols.apply {
                currencySymbol = ""
            }
            // Joins the currency code and the symbol-less amount with a space.
            val amount =
                String.format("%s %s", receiptForPrint.currency, format.format(receiptForPrint.refundAmount))

            mBinding.shopAddress.text = shopAddress
            mBinding.shopName.text = receiptForPrint.shopName
            mBinding.amount.text = amount
            mBinding.checkbox.isChecked = mPostReceipts.contains(receiptForPrint)

            // Reads the holder's position at click time rather than capturing the position used
            // when binding.
            mBinding.root.setOnClickListener(View.OnClickListener {
                updatePostList(adapterPosition)
                // Reads the membership again after the toggle so the checkbox matches without a
                // rebind.
                mBinding.checkbox.isChecked = mPostReceipts.contains(receiptForPrint)
            })
        }

        fun getString(stringId: Int): String {
            return mBinding.getRoot().getContext().getString(stringId);
        }
    }
}
