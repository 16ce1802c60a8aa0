/*
 * Handles page selection as the base tab listener does, then passes the selected position to the
 * given callback.
 */
package lt.garlenor.vat.utils

import com.google.android.material.tabs.TabLayout

class CustomTabLayoutOnPageChangeListener(tabLayout: TabLayout, private val callback: (Int) -> Unit) :
        TabLayout.TabLayoutOnPageChangeListener(tabLayout) {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        callback(position)
    }
}
