/*
 * Gives any RecyclerView adapter a notifyChanges helper that diffs two lists with DiffUtil and
 * dispatches fine-grained insert, remove, move and change notifications instead of a full refresh.
 */
package lt.garlenor.vat.extension

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface DiffAdapter {

    fun <T> RecyclerView.Adapter<out RecyclerView.ViewHolder>.notifyChanges(
        old: List<T>, new: List<T>, compare: (old: T, new: T) -> Boolean
    ) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                compare(old[oldItemPosition], new[newItemPosition])

            // Contents compare with equals, while item identity comes from compare.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]

            override fun getOldListSize() = old.size

            override fun getNewListSize() = new.size

        }).dispatchUpdatesTo(this)
    }
}
