/*
 * The three kinds of tab a ShopTab can be: list, map or offers.
 */
package lt.garlenor.vat.fragment.locator

enum class ShopTabType {
    LIST,
    MAP,
    OFFERS
}
