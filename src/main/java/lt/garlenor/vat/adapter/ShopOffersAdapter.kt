/*
 * Shows shop offers in a RecyclerView, with each row inflated from a data-binding layout whose
 * offer variable is set on bind. Assigning offers is the only way to change the data, and each
 * assignment redraws all rows.
 */
package lt.garlenor.vat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemOneShopOfferBinding
import lt.garlenor.vat.extension.DiffAdapter
import lt.garlenor.vat.model.`object`.ShopOffer

class ShopOffersAdapter : RecyclerView.Adapter<ShopOffersAdapter.OffersHolder>(), DiffAdapter {

    var offers: List<ShopOffer> = listOf()
        set(value) {
            field = value
            // Every assignment redraws everything, even when the same list is assigned again,
            // because no per-item difference is computed here.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersHolder {
        // attachToParent is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        val binding = DataBindingUtil.inflate<ItemOneShopOfferBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_one_shop_offer,
            parent,
            false
        )
        return OffersHolder(binding)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(holder: OffersHolder, position: Int) {
        holder.bind(offers[position])
    }

    inner class OffersHolder(private val binding: ItemOneShopOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(offer: ShopOffer) {
            // The layout's expressions read the offer's fields, so no views are set by hand.
            binding.offer = offer
        }

    }
}
