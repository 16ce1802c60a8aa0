/*
 * Lists shops with a search box and a filter button, on top of AbstractShopLocatorFragment. The
 * base class pushes shops in through setData, provides vm, and receives the filter button from
 * getFilterButton. Search text filters the adapter in place. After every data load or search,
 * showEmpty swaps the list for a label explaining why nothing is shown. Tapping a row opens that
 * shop through the base class's openShop.
 */
package lt.garlenor.vat.fragment.locator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ImageListAdapter
import lt.garlenor.vat.databinding.FragmentSearchListBinding
import lt.garlenor.vat.extension.touchCallback
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.setOnTextChangedListener

class ShopListFragment : AbstractShopLocatorFragment() {

    private lateinit var binding: FragmentSearchListBinding
    private var adapter = ImageListAdapter<MapShop>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's view is discarded; this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false)
        binding.title.setText(R.string.title_shop_locator)
        binding.setEmptyText(R.string.shop_locator_no_shops_found)
        binding.showFilter = true
        binding.list.adapter = adapter

        // The tapped entry goes to openShop, tagged as opened from the shop list.
        adapter.callback = { openShop(AnalyticsManager.ShopOpening.ShopList, it) }

        binding.search.setOnTextChangedListener { search(it) }

        binding.list.setHasFixedSize(true)
        // Scroll events drive the title's scroll reaction.
        binding.list.touchCallback { binding.title.reactToScroll(it) }
        return binding.root
    }

    /**
     * The base class receives the button inside the included filter layout.
     */
    override fun getFilterButton(): ImageButton = binding.filter.filter

    override fun setData(list: List<MapShop>) {
        // vm converts the shops into image-list rows, and the empty state is re-evaluated for the
        // new data.
        adapter.setData(vm.getImageListData(list))
        showEmpty()
    }

    private fun search(s: String) {
        adapter.filter(s)
        showEmpty()
    }

    private fun showEmpty() {
        // itemCount counts rows after the search filter, while totalItemCount counts rows before
        // it. For example, 10 shops with no search match give 0 and 10, so the label reads "no
        // shops found". With no shops at all, both are 0 and the label reads "no shops".
        if (adapter.itemCount == 0) {
            if (adapter.totalItemCount == 0) binding.setEmptyText(R.string.shop_locator_no_shops)
            else binding.setEmptyText(R.string.shop_locator_no_shops_found)
            showEmpty(true)
        } else {
            showEmpty(false)
        }
    }

    private fun showEmpty(showEmpty: Boolean) {
        // The list and the empty label always take opposite visibilities.
        binding.list.visibility = if (showEmpty) View.GONE else View.VISIBLE
        binding.emptyLabel.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(): ShopListFragment = ShopListFragment()
    }
}
