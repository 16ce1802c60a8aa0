package lt.garlenor.vat.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of page dots over the bottom strip of the RecyclerView, which getItemOffsets
 * reserves under every item.
 */
class CirclePagerIndicatorDecoration(private val colorActive: Int, private val colorInactive: Int) : RecyclerView.ItemDecoration() {

    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight: Int

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth: Float

    /**
     * Indicator width.
     */
    private val mIndicatorItemLength: Float

    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding: Float

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator = AccelerateDecelerateInterpolator()

    private val mPaint: Paint

    /**
     * Uses the system density, not the parent's context.
     */
    private val DP = Resources.getSystem().displayMetrics.density

    init {

        // 22dp strip; at density 2 that is 44px.
        mIndicatorHeight = (DP * 22).toInt()

        // Zero stroke; the dots are drawn with FILL only.
        mIndicatorStrokeWidth = DP * 0

        mIndicatorItemLength = DP * 5
        mIndicatorItemPadding = DP * 4

        mPaint = Paint().apply {
            strokeWidth = mIndicatorStrokeWidth
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Throws if no adapter is set.
        val itemCount = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // n dots have n - 1 gaps; max keeps an empty adapter from giving a negative gap.
        val paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // E.g. width 1080 at density 3, three items: 45 + 24 = 69, so the row starts at 505.5.
        val indicatorStartX = (parent.width.toFloat() - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height.toFloat() - mIndicatorHeight / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // Needs a LinearLayoutManager; any other manager throws here.
        val layoutManager = (parent.layoutManager as LinearLayoutManager?)!!

        // find active page (which should be highlighted)
        val highlightPosition = layoutManager.findFirstVisibleItemPosition()
        // Nothing is laid out, so only the inactive dots are shown.
        if (highlightPosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(highlightPosition)
        val left = activeChild!!.left
        val width = activeChild.width
        val right = activeChild.right

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, highlightPosition, progress)
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float,
                               highlightPosition:Int, progress:Float) {
        mPaint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2, mPaint)
        } else {
            var highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            var partialLength = mIndicatorItemLength * progress + mIndicatorItemPadding * progress
            highlightStart += partialLength

            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2, mPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom offset, so the dots never cover item content.
        outRect.bottom = mIndicatorHeight
    }
}
