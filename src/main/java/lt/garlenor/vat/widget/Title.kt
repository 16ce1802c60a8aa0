/*
 * A header that shrinks its holder view and title text when the page scrolls past a threshold, and
 * grows them back near the top. reactToScroll picks a direction. collapse and expand act only when
 * isExpanded changes. Each one starts a ResizeAnimation on the holder and a ValueAnimator on the
 * text size together, both lasting 250 ms, and switches the text between its stored line breaks
 * and a single line.
 */
package lt.garlenor.vat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemTitleBinding
import lt.garlenor.vat.utils.ResizeAnimation

class Title @JvmOverloads constructor(
        context: Context,
        attrs : AttributeSet? = null,
        defStyleAttr : Int = 0,
        defStyleRes : Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = Title::class.java.simpleName

    /**
     * Inflated into this layout and attached at construction, so every field below can already
     * reach binding.holder and binding.menuTitle.
     */
    private var binding : ItemTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_title, this, true)

    private var isExpanded = true
    /**
     * All sizes are read in pixels from dimension resources; the text sizes become Float because
     * setTextSize with COMPLEX_UNIT_PX takes floats.
     */
    private val expandedHeight = context.resources.getDimensionPixelSize(R.dimen.title_expanded_height)
    private val expandedWidth = context.resources.getDimensionPixelSize(R.dimen.title_expanded_width)
    private val expandedTextSize = context.resources.getDimensionPixelSize(R.dimen.title_expanded_text).toFloat()
    private val collapsedHeight = context.resources.getDimensionPixelSize(R.dimen.title_collapsed_height)
    private val collapsedWidth = context.resources.getDimensionPixelSize(R.dimen.title_collapsed_width)
    private val collapsedTextSize = context.resources.getDimensionPixelSize(R.dimen.title_collapsed_text).toFloat()
    // Text size below which the title is shown on a single line
    private val textBreakSize = (expandedTextSize + collapsedTextSize) / 2
    private val animationDuration = 250L
    /**
     * Both resize animations and both text animators are built once here and reused on every
     * collapse or expand.
     */
    private val collapseAnimation = ResizeAnimation(binding.holder, collapsedHeight, expandedHeight, collapsedWidth, expandedWidth)
    private val expandAnimation = ResizeAnimation(binding.holder, expandedHeight, collapsedHeight, expandedWidth, collapsedWidth)
    private val collapseTextSizeAnimation = ValueAnimator.ofFloat(expandedTextSize, collapsedTextSize)
    private val expandTextSizeAnimation = ValueAnimator.ofFloat(collapsedTextSize, expandedTextSize)

    /**
     * Kept apart from the shown text, because collapse puts a space-joined copy on screen and
     * expand later shows this value again.
     */
    private var title : String? = null


    init {
        collapseAnimation.duration = animationDuration
        expandAnimation.duration = animationDuration
        collapseTextSizeAnimation.duration = animationDuration
        expandTextSizeAnimation.duration = animationDuration

        // Reads the title attribute from XML and recycles the typed array right away; a title
        // given there is shown at once through setText.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Title, defStyleAttr, defStyleRes)
        title = ta.getString(R.styleable.Title_title)
        ta.recycle()

        title?.let { setText(it) }
    }


    /**
     * Resolves the resource and stores the result as title, so later animations restore this text.
     */
    fun setText(textRes : Int) {
        title = context.getString(textRes)
        binding.menuTitle.text = title
    }


    fun setText(text : String) {
        title = text
        binding.menuTitle.text = title
    }


    /**
     * Offsets below 85 expand and all others collapse, so 84 expands and 85 collapses; repeated
     * calls in the same range do nothing because of the isExpanded guard.
     */
    fun reactToScroll(yPos : Int) {
        if (yPos < 85) {
            expand()
        } else {
            collapse()
        }
    }


    private fun collapse() {
        if (isExpanded) {
            isExpanded = false

            // The listener of an earlier collapse is dropped, so each frame runs one.
            collapseTextSizeAnimation.removeAllUpdateListeners()
            collapseTextSizeAnimation.addUpdateListener {
                val value = it.animatedValue as Float
                binding.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                // Once the size drops below textBreakSize, line breaks become spaces; e.g. with
                // sizes 30 and 20 px the break is 25, so the first frame under 25 swaps the text,
                // and the contains check stops later frames from swapping again.
                if (value < textBreakSize && binding.menuTitle.text.toString().contains ("\n")) {
                    binding.menuTitle.text = title?.replace("\n", " ")
                }
            }

            // The holder resize and the text-size animator start together with the same duration.
            binding.holder.startAnimation(collapseAnimation)
            collapseTextSizeAnimation.start()
        }
    }


    private fun expand() {
        if (!isExpanded) {
            isExpanded = true

            expandTextSizeAnimation.removeAllUpdateListeners()
            // Expansion starts at the collapsed size, so its first frames are below textBreakSize
            // and put the stored title, with its line breaks, back early in the animation.
            expandTextSizeAnimation.addUpdateListener {
                val value = it.animatedValue as Float
                binding.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                if (value < textBreakSize && !binding.menuTitle.text.toString().contains ("\n")) {
                    binding.menuTitle.text = title
                }
            }

            binding.holder.startAnimation(expandAnimation)
            expandTextSizeAnimation.start()
        }
    }
}
