/*
 * Lists the two kinds of customs tab, each a possible CustomsTab.type.
 */
package lt.garlenor.vat.fragment.findcustoms

enum class CustomsTabType {
    LIST, MAP
}
