/*
 * Draws a fixed-height banner with a title and a horizontal scale of refund ranges. Each boundary
 * is a tick labelled with its amount, and each span is labelled with its commission percentage.
 * setRefundRanges stores the data and requests a redraw. dispatchDraw then lays the ranges out at
 * equal widths between two side margins, or shows a single full-refund caption when the only range
 * is a full refund. All drawing shares one Paint, and each helper sets its text size before
 * measuring.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import lt.garlenor.vat.R
import lt.garlenor.vat.model.`object`.RefundRange

class RefundTable @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0,
                                            defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = RefundTable::class.java.simpleName

    /**
     * Uses the system display density, so every size below is a pixel value scaled from dp.
     */
    private val DP = Resources.getSystem().displayMetrics.density
    private val LINE_WIDTH = 1 * DP
    private val DIVIDER_HEIGHT = 3 * DP
    private val PADDING_TOP = 8 * DP
    private val PADDING_LEFT = 12 * DP
    /**
     * Inset of both ends of the scale from the view edges, 42 dp in total.
     */
    private val LINE_MARGIN = PADDING_LEFT + 30 * DP

    private val paint = Paint()
    private var mWidth: Int = 0
    private var mHeight: Int

    private var ranges: List<RefundRange> = emptyList()
    private var currency: String = "EUR"

    init {
        mHeight = (84 * DP).toInt()

        paint.color = Color.WHITE
        paint.strokeWidth = LINE_WIDTH
        paint.isAntiAlias = true
    }

    fun setRefundRanges(ranges: List<RefundRange>, currency: String) {
        this.ranges = ranges
        this.currency = currency
        // Shown again after an earlier draw with no ranges hid it; the next draw hides it when empty.
        visibility = View.VISIBLE
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Width follows the parent's spec, while height stays at 84 dp whatever the height spec
        // asks for.
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        // With no ranges the view hides itself until setRefundRanges is called again.
        if (ranges.isEmpty()) {
            visibility = View.GONE
            return
        }

        canvas?.drawColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))

        addTitle(canvas)

        val y = 50 * DP
        val from = LINE_MARGIN
        val to = mWidth - LINE_MARGIN

        canvas?.drawLine(from, y, to, y, paint)

        addDivider(from, y, canvas, ranges.first().from)
        // Each range gets an equal share of the scale whatever its amounts. With 232 px between
        // from and to and two ranges, step is 116, ticks fall at from, from+116 and from+232, and
        // commissions are centred at from+58 and from+174.
        var step = (to - from) / ranges.size
        // A lone full-refund range shows a caption in place of a commission label. Its end tick
        // sits at the far end, because step spans the whole line.
        if (ranges.size == 1 && ranges.first().isFullRefund) {
            addDivider(from + step, y, canvas, ranges.first().to)
            showFullRefundText(step, y, canvas, ranges.first().commission)
        } else {
            ranges.forEachIndexed { i, range ->
                val xAdd = (i + 1) * step

                addDivider(from + xAdd, y, canvas, range.to)
                addCommission(from + (xAdd - step / 2), y, canvas, range.commission)
            }
        }
    }

    private fun addTitle(canvas: Canvas?) {
        val text = context.getString(R.string.shop_locator_refund_table)
        val bound = Rect()
        paint.textSize = 12 * DP
        paint.getTextBounds(text, 0, text.length, bound)

        canvas?.drawText(text, PADDING_LEFT, PADDING_TOP + bound.height(), paint)
    }

    /**
     * Draws a tick across the scale line and, for a non-null amount, centres the formatted amount
     * below it; a null amount leaves the tick unlabelled.
     */
    private fun addDivider(x: Float, y: Float, canvas: Canvas?, moneyValue: Double?) {
        paint.textSize = 9 * DP

        canvas?.drawLine(x, y + DIVIDER_HEIGHT, x, y - DIVIDER_HEIGHT, paint)

        if (moneyValue != null) {
            val text = formatCurrency(moneyValue)
            val bound = Rect()
            paint.getTextBounds(text, 0, text.length, bound)
            val x1 = x - bound.width() / 2f
            val y1 = y + 2 * DIVIDER_HEIGHT + bound.height()
            canvas?.drawText(text, x1, y1, paint)
        }

    }

    private fun addCommission(x: Float, y: Float, canvas: Canvas?, commission: Double) {
        paint.textSize = 13 * DP
        val format = DecimalFormat("0.##")
        val text = "${format.format(commission)}%"
        val bound = Rect()
        paint.getTextBounds(text, 0, text.length, bound)
        val x1 = x - bound.width() / 2f
        val y1 = y - 2 * DIVIDER_HEIGHT
        canvas?.drawText(text, x1, y1, paint)
    }

    private fun showFullRefundText(x: Float, y: Float, canvas: Canvas?, commission: Double) {
        paint.textSize = 14 * DP
        val format = DecimalFormat("0.##")
        val text = context.getString(R.string.shop_details_full_refund, "${format.format(commission)}%")
        val bound = Rect()
        paint.getTextBounds(text, 0, text.length, bound)
        // The step passed as x is the whole line length here, so the caption is centred on the
        // line's midpoint.
        val x1 = x / 2 - bound.width() / 2f + LINE_MARGIN
        val y1 = y - 2 * DIVIDER_HEIGHT
        canvas?.drawText(text, x1, y1, paint)
    }

    /**
     * Formats with the default locale's grouping and drops the fraction by rounding toward zero,
     * so 1249.99 becomes 1,249 in an English locale.
     */
    private fun formatCurrency(amount: Double) =
            NumberFormat.getInstance(Locale.getDefault()).apply {
                roundingMode = RoundingMode.DOWN
                maximumFractionDigits = 0
            }.format(amount)
}
