/*
 * Animates a view's height and width linearly from the start sizes to the target sizes. On every
 * frame it rewrites the view's layout params and requests layout. For example, going from 100 to
 * 300, time 0.5 gives 200.
 */
package lt.garlenor.vat.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(
    internal var view: View,
    private val targetHeight: Int,
    private var startHeight: Int,
    private val targetWidth: Int,
    private var startWidth: Int,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val newHeight: Int = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        val newWidth: Int = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        view.layoutParams.height = newHeight
        view.layoutParams.width = newWidth
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
