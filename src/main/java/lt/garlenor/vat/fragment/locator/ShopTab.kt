/*
 * Pairs a tab's name and icon values with its ShopTabType.
 */
package lt.garlenor.vat.fragment.locator

data class ShopTab(
        val name: Int,
        val icon: Int,
        val type: ShopTabType
)
