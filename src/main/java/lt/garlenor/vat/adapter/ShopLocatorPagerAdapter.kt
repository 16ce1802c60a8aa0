/*
 * Drives a three-page tab pager of list, map and offers fragments and gives each tab a custom view
 * with a label and an icon. The fragment list and the label/icon list are parallel and read by the
 * same position. Call setupView only once the TabLayout holds at least count tabs.
 */
package lt.garlenor.vat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.CustomTabItemBinding
import lt.garlenor.vat.fragment.locator.ShopListFragment
import lt.garlenor.vat.fragment.locator.ShopMapFragment
import lt.garlenor.vat.fragment.locator.ShopOffersFragment

class ShopLocatorPagerAdapter(val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Each fragment is created once per adapter and returned by position, and getCount is taken
     * from this list's size.
     */
    private val fragments = listOf(
        ShopListFragment(),
        ShopMapFragment(),
        ShopOffersFragment()
    )

    /**
     * Pairs of string resource and drawable resource. Index i must match fragments[i], and this
     * list must be at least as long as fragments, or getCustomTabView throws.
     */
    private val data = listOf(
        Pair(R.string.shop_locator_list, R.drawable.ic_list),
        Pair(R.string.shop_locator_map, R.drawable.ic_map),
        Pair(R.string.shop_locator_offers, R.drawable.ic_offer)
    )

    fun setupView(tabLayout: TabLayout) {
        for (i in 0 until count) {
            // getTabAt returns null for a missing index, so this throws if the layout has fewer
            // tabs than count.
            tabLayout.getTabAt(i)!!.customView = getCustomTabView(context, i)
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    private fun getCustomTabView(context: Context, position: Int): View {
        // Inflated without a parent; the TabLayout attaches the root once it is set as customView.
        val binding =
            DataBindingUtil.inflate<CustomTabItemBinding>(
                LayoutInflater.from(context),
                R.layout.custom_tab_item,
                null,
                false
            )
        binding.text.setText(data[position].first)
        binding.icon.setImageResource(data[position].second)
        return binding.root
    }

}
