/*
 * Lets callers push a MapShop list and a search string to an implementer.
 */
package lt.garlenor.vat.utils

import lt.garlenor.vat.model.`object`.MapShop

interface ShopLocatorFragmentInterface {
    fun update(list: List<MapShop>)
    fun filter(search: String)
}
