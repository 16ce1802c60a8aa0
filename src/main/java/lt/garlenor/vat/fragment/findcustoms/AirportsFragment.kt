/*
 * Hosts the airport customs screen as bottom tabs that swap a list child and, outside CH builds, a
 * map child into one holder view. It shares the activity-scoped CustomsAVM with those children:
 * this fragment drives progress display, initial loading from the current location and location
 * updates, while the children render the data. View creation requests permissions, builds the tab
 * views and starts the load. init then wires tab switching or, with a single tab, shows the list
 * directly and hides the tab bar.
 */
package lt.garlenor.vat.fragment.findcustoms

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import lt.garlenor.vat.extension.gone
import lt.garlenor.vat.extension.onTabSelected
import lt.garlenor.vat.fragment.AbstractGpsFragment
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.vm.CustomsAVM
import lt.garlenor.vat.widget.EmptyView

class AirportsFragment : AbstractGpsFragment() {

    private val TAG = this::class.java.simpleName

    private lateinit var binding: FragmentBottomTabsBinding
    private lateinit var viewModel: CustomsAVM
    /**
     * Created lazily and cached, so switching tabs reuses the same child instance instead of
     * building a new one.
     */
    private var listFragment: CustomsListFragment? = null
    private var mapFragment: CustomsMapFragment? = null

    companion object {
        fun newInstance(): AirportsFragment {
            return AirportsFragment()
        }
    }

    private val listTab = CustomsTab(R.string.shop_locator_list, R.drawable.ic_list, CustomsTabType.LIST)
    private val mapTab = CustomsTab(R.string.shop_locator_map, R.drawable.ic_map, CustomsTabType.MAP)
    /**
     * CH builds get only the list tab. init relies on this size to decide whether a tab bar is
     * shown.
     */
    private val tabs = if (BuildConfig.CH_BUILD) listOf(listTab) else listOf(listTab, mapTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapsInitializer.initialize(context)

        // The same activity-scoped instance the child fragments observe, so loads started here
        // feed their setData.
        viewModel = ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return CustomsAVM(requireContext().applicationContext as Application) as U
            }
        }).get(CustomsAVM::class.java)

        // Only progress is observed here; data and errors are handled by the child fragments.
        viewModel.progress.observe(this, Observer {
            if (it) showProgress() else hideProgress()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        MapsInitializer.initialize(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_tabs, container, false)
        requestPermissions()
        setupTabs(tabs)
        // Loading starts on each view creation using whatever location is available at that
        // moment. Later fixes arrive through onLocationChanged.
        viewModel.loadAirports(super.getCurrentLocation())
        return binding.root
    }

    override fun init() {
        getEmptyView().visibility = View.GONE
        getContent().visibility = View.VISIBLE
        // With two tabs, the selected tab's position indexes into tabs to pick the child. For
        // example, position 1 maps to mapTab and then to the map fragment.
        if (tabs.size > 1) {
            binding.tabsLayout.onTabSelected { tab ->
                replaceFragment(getFragment(tabs[tab.position].type), binding.bottomTabsHolder.id, false)
            }
            binding.tabsLayout.getTabAt(0)?.select()
        } else {
            // A single tab has nothing to switch between, so its fragment is placed directly and
            // the bar is hidden.
            replaceFragment(getFragment(tabs.first().type), binding.bottomTabsHolder.id, false)
            binding.tabsLayout.gone()
        }
    }

    private fun getFragment(type: CustomsTabType): AbstractCustomsFragment {
        return when (type) {
            CustomsTabType.LIST -> getListFragment()
            CustomsTabType.MAP -> getMapFragment()
        }
    }

    /**
     * Logs the tab analytics event on every call, including when the cached fragment is returned.
     */
    private fun getListFragment(): CustomsListFragment {
        viewModel.fireBase.logAirportTabs(AnalyticsManager.CustomsTabs.Customs)
        if (listFragment == null) listFragment = CustomsListFragment()
        return listFragment!!
    }

    private fun getMapFragment(): CustomsMapFragment {
        viewModel.fireBase.logAirportTabs(AnalyticsManager.CustomsTabs.Map)
        if (mapFragment == null) mapFragment = CustomsMapFragment()
        return mapFragment!!
    }

    private fun setupTabs(tabs: List<CustomsTab>) {
        for (tab in tabs) {
            // Inflated without a parent because TabLayout takes ownership of the custom view.
            val tabItem = DataBindingUtil.inflate<CustomTabItemBinding>(LayoutInflater.from(context), R.layout.custom_tab_item, null, false)
            tabItem.text.setText(tab.name)
            tabItem.icon.setImageResource(tab.icon)
            val tabView = binding.tabsLayout.newTab()
            tabView.customView = tabItem.root
            binding.tabsLayout.addTab(tabView)
        }
    }

    override fun getContent() = binding.content
    override fun getEmptyView(): EmptyView = binding.emptyView

    /**
     * Forwards each location fix to the shared model so the children can react.
     */
    override fun onLocationChanged(location: LatLng) {
        viewModel.onLocationChange(location)
    }
}
