/*
 * Renders a box whose icon, title and text come only from the InfoBox XML attributes, read once at
 * construction and handed to the bound layout.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.InfoBoxBinding

class InfoBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = InfoBox::class.java.simpleName

    private lateinit var binding: InfoBoxBinding

    init {
        binding = DataBindingUtil.inflate<InfoBoxBinding>(LayoutInflater.from(context), R.layout.info_box, this, true)

        // With null attrs or an attribute left unset, the matching getter returns null, which is
        // passed on unchanged.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.InfoBox, defStyleAttr, defStyleRes)
        val icon = styledAttributes.getDrawable(R.styleable.InfoBox_icon)
        val title = styledAttributes.getString(R.styleable.InfoBox_title)
        val text = styledAttributes.getString(R.styleable.InfoBox_text)
        // The TypedArray is returned to the pool here, so all values must be read before this
        // line.
        styledAttributes.recycle()

        binding.icon = icon
        binding.title = title
        binding.text = text
    }
}
