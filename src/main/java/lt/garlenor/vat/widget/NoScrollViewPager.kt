/*
 * Is a ViewPager that ignores all user touches, so pages change only when code sets the current
 * item. Both constructors replace the pager's internal scroller by reflection with MyScroller,
 * which decelerates and uses a fixed duration. If the reflection fails, the exception is logged
 * and the pager keeps its default scroller.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import lt.garlenor.vat.utils.Lg

class NoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context) {
        setMyScroller()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setMyScroller()
    }

    // Swaps ViewPager's private scroller for one with a fixed scroll duration
    private fun setMyScroller() {
        try {
            val viewPager = ViewPager::class.java
            // getDeclaredField throws NoSuchFieldException when no field has this name, which the
            // catch below logs.
            val scroller = viewPager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, MyScroller(context))
        } catch (e: Exception) {
            Lg.exception(e)
        }

    }

    /**
     * Returning false here and in onTouchEvent means swipes never reach the pager, while child
     * views still get their own touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    inner class MyScroller internal constructor(context: Context) : Scroller(context, DecelerateInterpolator()) {

        // Ignores the requested duration and always scrolls for 350 ms
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }
}
