/*
 * Draws a two- or three-step progress indicator from an inflated layout, where each step has a
 * pending icon, a completed icon and a connecting line. The steps attribute fixes the count at
 * inflation. setStep first calls reset to return every part to its pending state, then marks each
 * step up to the given one.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ItemProgressBinding

class ProgressLine @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0,
                                             defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    enum class STEP(val id: Int) {
        STEP_1(1), STEP_2(2), STEP_3(3)
    }

    /**
     * Defaults to three; only the value 2 changes the layout, by hiding the third line and step.
     */
    private var steps = 3
    private val mBinding: ItemProgressBinding
    private val TAG = ProgressLine::class.java.simpleName

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_progress, this, true
        )
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine, defStyleAttr, defStyleRes)
        // Reads the steps attribute as a string; a non-numeric value makes toInt throw.
        val stepString = array.getString(R.styleable.ProgressLine_steps)
        array.recycle()

        if (stepString != null) {
            // Any value other than 2 keeps all three steps visible.
            steps = stepString.toInt()
            if (stepString.toInt() == 2) {
                mBinding.line3.visibility = View.GONE
                mBinding.step3.visibility = View.GONE
                mBinding.step3Completed.visibility = View.GONE
            }
        }
    }

    fun setStep(step: STEP) {
        reset()

        if (step >= STEP.STEP_1) {
            setActive(mBinding.line1)
        }
        if (step >= STEP.STEP_2) {
            mBinding.step1.visibility = View.GONE
            mBinding.step1Completed.visibility = View.VISIBLE
            setActive(mBinding.line2)
        }
        if (step >= STEP.STEP_3) {
            mBinding.step2.visibility = View.GONE
            mBinding.step2Completed.visibility = View.VISIBLE
            setActive((mBinding.line3))
        }
    }

    private fun setActive(line: View) {
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
    }

    fun reset() {
        mBinding.line1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDisabled))
        mBinding.line2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDisabled))

        mBinding.step1.visibility = View.VISIBLE
        mBinding.step2.visibility = View.VISIBLE
        mBinding.step1Completed.visibility = View.GONE
        mBinding.step2Completed.visibility = View.GONE

        // With two steps the third parts were hidden at inflation, so they are left gone here.
        if (steps != 2) {
            mBinding.line3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDisabled))
            mBinding.step3.visibility = View.VISIBLE
            mBinding.step3Completed.visibility = View.GONE
        }
    }
}
