/*
 * Hosts a tabbed shop locator screen that swaps a list, map or offers child fragment into one
 * holder as the user picks a tab. A view model scoped to the activity drives the progress
 * indicator, loads shops for the current GPS location and reacts to location changes. onAttach
 * must run before onCreateView, because the host activity is stored there as the bottom navigation
 * listener that onCreateView uses. setupTabs adds tabs in the order of the tabs list, and the
 * selection handler set up in init relies on that order to map a tab position back to its type.
 */
package lt.garlenor.vat.fragment.locator

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng

import lt.garlenor.vat.BuildConfig
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.CustomTabItemBinding
import lt.garlenor.vat.databinding.FragmentBottomTabsBinding
import lt.garlenor.vat.extension.onTabSelected
import lt.garlenor.vat.fragment.AbstractGpsFragment
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.vm.ShopLocatorViewModel
import lt.garlenor.vat.widget.EmptyView
import lt.garlenor.vat.widget.ExtendedBottomNavigation.BottomNavigationListener

class ShopLocatorFragment : AbstractGpsFragment() {
    private val TAG = this::class.java.simpleName

    private lateinit var binding: FragmentBottomTabsBinding
    /**
     * Each child fragment is created the first time its tab is picked and then reused, so
     * switching back shows the same instance.
     */
    private var listFragment: ShopListFragment? = null
    private var mapFragment: ShopMapFragment? = null
    private var offersFragment: ShopOffersFragment? = null

    private lateinit var viewModel: ShopLocatorViewModel

    /**
     * Each tab pairs a title string and an icon with the type that init uses to choose the child
     * fragment.
     */
    private val listTab = ShopTab(R.string.shop_locator_list, R.drawable.ic_list, ShopTabType.LIST)
    private val mapTab = ShopTab(R.string.shop_locator_map, R.drawable.ic_map, ShopTabType.MAP)
    private val offersTab = ShopTab(R.string.shop_locator_offers, R.drawable.ic_offer, ShopTabType.OFFERS)

    // The map tab is left out in CH builds
    private val tabs = if (BuildConfig.CH_BUILD) listOf(listTab, offersTab)
    else listOf(listTab, mapTab, offersTab)

    /**
     * Set in onAttach from the host activity; being lateinit, reading it before that throws.
     */
    private lateinit var bottomNavigationListener: BottomNavigationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity rather than this fragment, so the same instance outlives a
        // recreated fragment while the activity lives; the factory builds it with the Application
        // context.
        viewModel = ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = requireContext().applicationContext as Application
                return ShopLocatorViewModel(app) as T
            }
        }).get(ShopLocatorViewModel::class.java)

        // The fragment itself is the lifecycle owner, so progress updates stop reaching it once it
        // is destroyed.
        viewModel.progress.observe(this, Observer {
            if (it) showProgress() else hideProgress()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!BuildConfig.CH_BUILD)
            // Maps setup is skipped exactly when the tab list has no map tab.
            MapsInitializer.initialize(context)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_tabs, container, false)
        requestPermissions()

        setupTabs(tabs)

        // Marks item index 2 in the host's bottom navigation as selected; this works only because
        // onAttach has already stored the activity.
        bottomNavigationListener.setSelected(2)

        viewModel.loadShopsIfNeeded(getCurrentLocation())

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is BottomNavigationListener)
            // Fails at once if the host cannot act as the bottom navigation listener, instead of
            // failing later at first use.
            throw Exception("Activity must implement BottomNavigationListener")

        bottomNavigationListener = context
    }

    override fun init() {
        binding.emptyView.visibility = View.GONE
        binding.content.visibility = View.VISIBLE

        binding.tabsLayout.onTabSelected {
            // The tab position is used as an index into tabs: in a CH build position 1 is
            // offersTab, otherwise it is mapTab.
            val tab = tabs[it.position]

            val fragment = when (tab.type) {
                ShopTabType.MAP -> getShopMapFragment()
                ShopTabType.LIST -> getShopListFragment()
                ShopTabType.OFFERS -> getShopOffersFragment()
            }

            // Not added to the back stack, so Back leaves the locator instead of stepping through
            // earlier tabs.
            replaceFragment(fragment, binding.bottomTabsHolder.id, addToBackStack = false)
        }

        // Runs later from the view's message queue on the UI thread, selecting the first tab,
        // which is the list in both builds, and loading shops again with the location known by
        // then.
        binding.root.post {
            binding.tabsLayout.getTabAt(0)?.select()

            viewModel.loadShopsIfNeeded(getCurrentLocation())
        }
    }

    private fun getShopListFragment(): ShopListFragment {
        // Logs the tab on every selection, not only when the fragment is first created.
        viewModel.fireBase.logShopTabs(AnalyticsManager.ShopTabs.Shops)

        if (listFragment == null) {
            listFragment = ShopListFragment()
        }

        return listFragment!!
    }

    private fun getShopMapFragment(): ShopMapFragment {
        viewModel.fireBase.logShopTabs(AnalyticsManager.ShopTabs.Map)

        if (mapFragment == null) {
            mapFragment = ShopMapFragment()
        }

        return mapFragment!!
    }

    private fun getShopOffersFragment(): ShopOffersFragment {
        viewModel.fireBase.logShopTabs(AnalyticsManager.ShopTabs.Offers)

        if (offersFragment == null) {
            offersFragment = ShopOffersFragment()
        }

        return offersFragment!!
    }

    private fun setupTabs(tabs: List<ShopTab>) {
        // Tabs are added in list order, so each tab's position equals its index in tabs.
        tabs.forEach { tab ->
            val binding: CustomTabItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tab_item, null, false)
            binding.text.setText(tab.name)
            binding.icon.setImageResource(tab.icon)
            val layoutTab = this.binding.tabsLayout.newTab()
            layoutTab.customView = binding.root
            this.binding.tabsLayout.addTab(layoutTab)

        }
    }

    /**
     * Expose the content and empty view to the base class; init shows the content and hides the
     * empty view.
     */
    override fun getContent(): RelativeLayout = binding.content
    override fun getEmptyView(): EmptyView = binding.emptyView

    override fun onLocationChanged(location: LatLng) {
        // Forwards each GPS update to the view model.
        viewModel.updateOnLocationChange(location)
    }
}
