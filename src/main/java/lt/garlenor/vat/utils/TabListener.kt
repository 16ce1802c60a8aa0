package lt.garlenor.vat.utils

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener that only reports the newly selected tab.
 */
abstract class TabListener : TabLayout.OnTabSelectedListener {

    abstract fun onSelected(tab: TabLayout.Tab)

    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
