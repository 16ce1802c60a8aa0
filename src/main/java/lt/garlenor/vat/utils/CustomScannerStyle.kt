/*
 * Barcode scanner view finder with a square frame and an accent-coloured border; both constructors
 * call init, so the style applies whether the view is built in code or inflated from XML.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import lt.garlenor.vat.R

import me.dm7.barcodescanner.core.ViewFinderView

class CustomScannerStyle : ViewFinderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        setSquareViewFinder(true)
        setBorderColor(ContextCompat.getColor(context, R.color.colorAccent))
    }
}
