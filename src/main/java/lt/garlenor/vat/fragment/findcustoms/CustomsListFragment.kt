/*
 * Shows customs points as a searchable image list, reusing a generic search-list layout with its
 * filter controls hidden. Data comes in through setData, which the AbstractCustomsFragment base
 * overrides, and `vm` turns it into adapter items. Typing in the search field filters the adapter.
 * After every load or filter, showEmpty swaps the list for the empty label when nothing remains.
 * Taps open the chosen item tagged as coming from the list, and scroll offsets drive the title's
 * collapse.
 */
package lt.garlenor.vat.fragment.findcustoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ImageListAdapter
import lt.garlenor.vat.databinding.FragmentSearchListBinding
import lt.garlenor.vat.extension.touchCallback
import lt.garlenor.vat.model.`object`.customs.CustomsViewData
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.setOnTextChangedListener

class CustomsListFragment : AbstractCustomsFragment() {

    private lateinit var binding: FragmentSearchListBinding
    private val adapter = ImageListAdapter<CustomsViewData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false)

        binding.title.setText(R.string.find_customs_title)
        binding.emptyText = R.string.no_customs_found
        // Hides the filter controls, which this screen doesn't use.
        binding.showFilter = false

        binding.list.adapter = adapter
        // The tapped item is passed on with the CustomsList source, so the opening is recorded as
        // coming from this list.
        adapter.callback = { this.openAirport(AnalyticsManager.CustomsOpening.CustomsList, it) }
        binding.search.setOnTextChangedListener { search(it) }
        binding.list.setHasFixedSize(true)
        // Passes the vertical scroll change to the title, which adjusts itself as the list moves.
        binding.list.touchCallback { diffY -> binding.title.reactToScroll(diffY) }

        return binding.root
    }

    override fun setData(list: List<CustomsViewData>) {
        adapter.setData(vm.getImageListData(list))
        // The count is checked after the data is replaced, so an empty source list shows the empty
        // label straight away.
        showEmpty(adapter.itemCount == 0)
    }

    private fun search(search: String) {
        adapter.filter(search)
        // Rechecked after each query: a search with no matches gives itemCount 0, which hides the
        // list and shows the "no customs found" label.
        showEmpty(adapter.itemCount == 0)
    }

    /**
     * Exactly one of the list and the empty label is visible at any time.
     */
    private fun showEmpty(showEmpty: Boolean) {
        binding.list.visibility = if (showEmpty) View.GONE else View.VISIBLE
        binding.emptyLabel.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = CustomsListFragment()
    }
}
