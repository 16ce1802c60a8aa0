/*
 * Shows the shops that have offers in a searchable list, and opening one is reported through
 * AnalyticsManager as coming from the offers list. setData collects every shop's offers,
 * recalculates their end times, gives the adapter only shops with offers, then switches between
 * the list and the empty label. While the fragment is resumed, a one-minute timer passes the
 * adapter's current items back into setData so end times stay current. The timer is started in
 * onResume and disposed in onPause. Search text filters the adapter directly and refreshes the
 * empty state the same way.
 */
package lt.garlenor.vat.fragment.locator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.OffersAdapter
import lt.garlenor.vat.databinding.FragmentSearchListBinding
import lt.garlenor.vat.extension.touchCallback
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.model.`object`.ShopOffer
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.setOnTextChangedListener
import java.util.concurrent.TimeUnit

class ShopOffersFragment : AbstractShopLocatorFragment() {

    private lateinit var binding: FragmentSearchListBinding
    /**
     * Holds the running refresh timer so onPause can dispose it; a new one is created on every
     * onResume.
     */
    private var refreshDisposable: Disposable? = null
    private var adapter = OffersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false)
        binding.title.setText(R.string.shop_locator_offers)
        binding.setEmptyText(R.string.shop_locator_no_offers_found)
        binding.list.adapter = adapter
        binding.setShowFilter(false)
        adapter.callback = {
            openShop(AnalyticsManager.ShopOpening.OffersList, it)
        }
        binding.search.setOnTextChangedListener { s -> search(s) }
        // List touch events are forwarded so the title can react to scrolling.
        binding.list.touchCallback {
            binding.title.reactToScroll(it)
        }
        return binding.root
    }

    override fun getFilterButton(): ImageButton = binding.filter.filter

    override fun onResume() {
        super.onResume()
        // The first tick comes one minute after resume, then one every minute; results are
        // observed on the main thread because setData changes views.
        refreshDisposable = Observable.interval(1, 1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setData(adapter.items)
                }
    }

    override fun onPause() {
        super.onPause()
        refreshDisposable?.dispose()
    }

    private fun search(search: String) {
        adapter.filter(search)
        // The count after filtering decides what shows: a query matching nothing gives 0, so the
        // list is hidden and the empty label shown.
        showEmpty(adapter.itemCount == 0)
    }

    override fun setData(list: List<MapShop>) {
        // recalculate offer end times, then show only shops that have offers
        val offers = mutableListOf<ShopOffer>()
        list.forEach {
            offers.addAll(it.shopOffers)
        }
        offers.forEach {
            it.calculateEndsIn()
        }
        adapter.setData(list.filter { it.hasOffers() })
        showEmpty(adapter.itemCount == 0)
    }

    /**
     * Exactly one of the list and the empty label is visible at any time.
     */
    private fun showEmpty(showEmpty: Boolean) {
        binding.list.visibility = if (showEmpty) View.GONE else View.VISIBLE
        binding.emptyLabel.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

}
