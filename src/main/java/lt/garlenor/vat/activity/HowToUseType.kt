/*
 * Selects which button setup HowToUseActivity uses: INTRO or AGAIN.
 */
package lt.garlenor.vat.activity

enum class HowToUseType {
    INTRO, AGAIN
}
