/*
 * Base class for shop locator screens that share one ShopLocatorViewModel scoped to the activity.
 * Subclasses supply the filter button and render the shop list. This class wires the vm's shops
 * and selected tag to them. The filter button opens a tag picker, and its choice goes back into
 * vm.filter. The button colors then change through the selectedTag observer. Opening a shop either
 * shows a notice dialog or replaces the parent fragment with shop details.
 */
package lt.garlenor.vat.fragment.locator

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import lt.garlenor.vat.R
import lt.garlenor.vat.extension.app
import lt.garlenor.vat.fragment.dialog.NotCcShopDialogFragment
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.vm.ShopLocatorViewModel

abstract class AbstractShopLocatorFragment : AbstractFragment() {

    protected lateinit var filter: ImageButton
    protected lateinit var vm: ShopLocatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so vm and filter survive
        // rotation.
        retainInstance = true
        // Scoping to the activity gives every locator fragment in it the same instance, so filters
        // and data are shared. The factory is needed because the view model takes app as a
        // constructor argument.
        vm = ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return ShopLocatorViewModel(app) as U
            }
        }).get(ShopLocatorViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.shops.observe(viewLifecycleOwner, Observer {
            // Success pushes the list to the subclass and Error shows its message; any other
            // response kind is ignored.
            when (it) {
                is DataResponse.Success -> setData(it.value)
                is DataResponse.Error -> showMessage(it.error.message)
            }
        })
        // This observer reads filter, which is assigned on the next statement. LiveData delivers
        // to viewLifecycleOwner only after the view lifecycle starts, so the assignment comes
        // first.
        vm.selectedTag.observe(viewLifecycleOwner, Observer {
            updateFilter(filter, it != null)
        })
        initFilter(getFilterButton())
    }

    abstract fun getFilterButton(): ImageButton
    abstract fun setData(list: List<MapShop>)

    private fun initFilter(button: ImageButton) {
        filter = button
        filter.setOnClickListener { showFilter() }
    }

    private fun updateFilter(button: ImageButton, selected: Boolean) {
        // Selected swaps the two colors: accent background with primary icon, the reverse of the
        // idle look.
        if (selected) {
            button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            button.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            button.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun showFilter() {
        // Passes the current selection so the picker can mark it. The callback runs when a tag is
        // chosen.
        FilterFragment
            .newInstance(vm.tags, vm.selectedTag.value)
            .apply {
                callback = { vm.filter(it) }
            }
            .show(childFragmentManager, FilterFragment.TAG)
    }

    protected fun openShop(from: AnalyticsManager.ShopOpening, shop: MapShop) {
        // Shops flagged notCcClient get only a dialog with their name: no analytics event and no
        // navigation.
        if (shop.notCcClient) {
            NotCcShopDialogFragment
                .newInstance(shop.name)
                .show(childFragmentManager, NotCcShopDialogFragment.TAG)
        } else {
            AnalyticsManager(requireContext()).logShopOpening(from, shop)
            replaceParentFragment(ShopDetailsFragment.newInstance(shop.id))
        }
    }
}
