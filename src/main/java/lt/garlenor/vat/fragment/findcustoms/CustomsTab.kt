/*
 * Pairs a name and icon value with the tab type it selects.
 */
package lt.garlenor.vat.fragment.findcustoms

data class CustomsTab(
    val name: Int,
    val icon: Int,
    val type: CustomsTabType
)
