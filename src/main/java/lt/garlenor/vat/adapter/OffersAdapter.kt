/*
 * Lists shops with their offers, filtered by shop name, and reports the tapped shop through
 * callback. items holds the full set, and filter assigns the visible subset to visibleItems. Its
 * observable delegate passes the old and new lists to notifyChanges. Each bound row clears and
 * rebuilds its offer views, keeping only offers whose endsIn is zero or more.
 */
package lt.garlenor.vat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemShopOfferBinding
import lt.garlenor.vat.databinding.ItemShopOfferHolderBinding
import lt.garlenor.vat.extension.DiffAdapter
import lt.garlenor.vat.model.`object`.MapShop

class OffersAdapter : RecyclerView.Adapter<OffersAdapter.OffersHolder>(), DiffAdapter {
    var callback: ((MapShop) -> Unit)? = null

    private var searchText = ""

    /**
     * Assigning this directly does not change what is shown until filter or setData runs.
     */
    var items: List<MapShop> = mutableListOf()

    /**
     * Every assignment fires the delegate, even one with equal contents; the lambda treats two
     * shops as the same item when their ids match.
     */
    private var visibleItems by Delegates.observable(emptyList<MapShop>()) { _, old, new ->
        notifyChanges(old, new) { oItem, nItem -> oItem.id == nItem.id }
    }

    fun filter(searchText: String) {
        this.searchText = searchText
        // Case-insensitive substring match on name; empty text keeps every shop.
        visibleItems = items
                .filter { it.name.contains(searchText, true) }
    }

    fun setData(items: List<MapShop>) {
        this.items = items
        // The full refresh runs first; the filter call then reassigns visibleItems, so its
        // delegate fires as well.
        notifyDataSetChanged()

        filter(searchText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersHolder {
        return OffersHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_shop_offer_holder,
                        parent,
                        false
                )
        )
    }

    override fun getItemCount() = visibleItems.size

    override fun onBindViewHolder(holder: OffersHolder, position: Int) {
        holder.bind(visibleItems[position])
    }

    inner class OffersHolder(private val binding: ItemShopOfferHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(shop: MapShop) {
            binding.shop = shop
            binding.executePendingBindings()

            // Holders are reused, so views from a previously bound shop must be removed or they
            // would pile up.
            binding.offersHolder.removeAllViews()
            shop.shopOffers.forEach { offer ->
                if (offer.endsIn >= 0) {
                    val offerBinding = DataBindingUtil.inflate<ItemShopOfferBinding>(
                            LayoutInflater.from(binding.root.context),
                            R.layout.item_shop_offer,
                            binding.root as ViewGroup,
                            false
                    )
                    offerBinding.offer = offer

                    binding.offersHolder.addView(offerBinding.root)
                }
            }

            binding.root.setOnClickListener { callback?.invoke(shop) }
        }
    }
}
