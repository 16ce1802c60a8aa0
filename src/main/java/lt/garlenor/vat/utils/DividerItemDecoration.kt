/*
 * Draws a drawable as a divider between the items of a RecyclerView laid out by a
 * LinearLayoutManager. It can also draw one before the first item and one after the last.
 * getItemOffsets reserves the divider's intrinsic thickness before each item, and onDrawOver
 * paints the drawable next to each visible child. Both use the orientation that getOrientation
 * reads once and caches. The constructors choose where the drawable comes from, set the edge flags
 * and can tint the drawable.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.R

class DividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * -1 means not yet read. getOrientation fills it on first use, and every later call reuses it.
     */
    private var orientation = -1
    /**
     * When this is null, no offsets are added and nothing is drawn, as when the theme sets no
     * listDivider.
     */
    private var divider: Drawable? = null
    /**
     * Top and bottom mean before adapter item 0 and after the last item. In horizontal lists these
     * are the left and right edges.
     */
    private var showTopDivider = false
    private var showBottomDivider = false
    private var color: Int? = null

    constructor(context: Context) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider)
    }

    constructor(context: Context, @DrawableRes resId: Int) {
        divider = ContextCompat.getDrawable(context, resId)
    }

    constructor(context: Context, attrs: AttributeSet) {
        // Only one attribute is requested, so its drawable is at index 0.
        val styledAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.listDivider))
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    constructor(divider: Drawable) {
        this.divider = divider
    }

    constructor(context: Context, attrs: AttributeSet, showFirstDivider: Boolean, showLastDivider: Boolean) : this(context, attrs) {
        showTopDivider = showFirstDivider
        showBottomDivider = showLastDivider
    }

    constructor(context: Context, showFirstDivider: Boolean, showLastDivider: Boolean, @ColorInt color: Int) : this(context) {
        showTopDivider = showFirstDivider
        showBottomDivider = showLastDivider
        this.color = color
        // This must run after color is set and after the delegated constructor has loaded the
        // drawable, because colorize returns early while either is null.
        colorize(context)
    }

    constructor(context: Context, resId: Int, showFirstDivider: Boolean, showLastDivider: Boolean) : this(context, resId) {
        showTopDivider = showFirstDivider
        showBottomDivider = showLastDivider
    }

    constructor(divider: Drawable, showTopDivider: Boolean = false, showBottomDivider: Boolean = false) : this(divider) {
        this.showTopDivider = showTopDivider
        this.showBottomDivider = showBottomDivider
    }

    private fun colorize(context: Context) {
        val color = color ?: return
        val divider = divider ?: return
        // MULTIPLY scales each pixel by the color, so a white divider comes out in exactly that
        // color.
        divider.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (divider == null) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION means the view has no adapter position, as while it is being removed, so it
        // gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Item 0 gets no leading gap unless showTopDivider is set. For example, in a vertical list
        // with a 2px divider, items 1 and later get outRect.top = 2.
        if (position != 0 || showTopDivider) {
            if (orientation == -1) {
                orientation = getOrientation(parent)
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = divider!!.intrinsicHeight
                // The adapter's last item also reserves the same thickness after itself.
                if (showBottomDivider && position == state.itemCount - 1) {
                    outRect.bottom = outRect.top
                }
            } else {
                outRect.left = divider!!.intrinsicWidth
                if (showBottomDivider && position == state.itemCount - 1) {
                    outRect.right = outRect.left
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            super.onDrawOver(c, parent, state)
            return
        }

        // getOrientation also stores the value in the field, so later frames read the cached
        // value.
        val orientation = if (this.orientation == -1) getOrientation(parent) else this.orientation
        val childCount = parent.childCount
        var right = 0
        var left = 0
        var top = 0
        var bottom = 0
        val dOffset: Int

        // Vertical dividers span the padded width and take their y from each child. Horizontal
        // dividers span the padded height and take their x.
        if (orientation == LinearLayoutManager.VERTICAL) {
            dOffset = divider!!.intrinsicHeight
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else {
            dOffset = divider!!.intrinsicWidth
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        // Each divider is drawn before its child; before adapter item 0 only when the top divider
        // is enabled
        val firstChildIndex = if (showTopDivider || parent.getChildAdapterPosition(parent.getChildAt(0)) != 0) 0 else 1
        for (i in firstChildIndex until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider ends right at the outer edge of the child's top margin. For example,
                // with child.top 100, topMargin 8 and height 2, the bounds run from 90 to 92.
                top = child.top - params.topMargin - dOffset
                bottom = top + dOffset
            } else {
                left = child.left - params.leftMargin - dOffset
                right = left + dOffset
            }
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }

        // The bottom divider is drawn only while the adapter's last item is the last laid-out
        // child, so it disappears once that item scrolls away.
        if (showBottomDivider && childCount > 0) {
            val child = parent.getChildAt(childCount - 1)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // This mirrors the leading case and starts just past the bottom margin.
                    top = child.bottom + params.bottomMargin
                    bottom = top + dOffset
                } else {
                    left = child.right + params.rightMargin
                    right = left + dOffset
                }
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        }
    }

    private fun getOrientation(parent: RecyclerView): Int {
        if (orientation == -1) {
            // Subclasses such as GridLayoutManager pass this check too. Any other layout manager
            // makes the first offset or draw call throw.
            if (parent.layoutManager is LinearLayoutManager) {
                val layoutManager = parent.layoutManager as LinearLayoutManager?
                orientation = layoutManager!!.orientation
            } else {
                throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
            }
        }
        return orientation
    }
}
