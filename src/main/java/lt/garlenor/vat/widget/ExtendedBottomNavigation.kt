/*
 * Shows a bar of four selectable icon buttons plus a separate center button, and forwards taps to
 * a listener supplied by the hosting activity. The constructor inflates the layout, puts an icon
 * in the top slot of each button, tints those icons and wires one shared click listener to all
 * four. init(activity) must run before a tab is tapped or clicked from code, because changing tabs
 * pops the whole back stack through the fragment manager it stores. click(position) goes through
 * the full tap path, while setSelected(position) only moves the highlight.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.BottomNavigationBinding

class ExtendedBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = this.javaClass.simpleName

    private var fragmentManager: FragmentManager? = null
    private var navigationListener: BottomNavigationListener? = null
    private var buttonsList: List<Button> = emptyList()

    private lateinit var binding: BottomNavigationBinding

    /**
     * A tap on the already selected button returns early, so re-tapping the current tab neither
     * clears the back stack nor calls the listener.
     */
    private val onClickListener = object : OnClickListener {
        override fun onClick(view: View?) {
            val button = view as Button
            if (button.isSelected) return

            // Uses the default clearStack = true, so every back stack entry is popped before the
            // new tab is marked.
            deselect()

            button.isSelected = true
            if (navigationListener != null) {
                // The position in buttonsList picks the callback; for example, binding.button3 has
                // index 2 and calls onButton3Click.
                val index = buttonsList.indexOf(view)
                when (index) {
                    0 -> navigationListener!!.onButton1Click()
                    1 -> navigationListener!!.onButton2Click()
                    2 -> navigationListener!!.onButton3Click()
                    3 -> navigationListener!!.onButton4Click()
                }
            } else {
                // The highlight has already moved even when no listener is set.
                Log.e(TAG, "Navigation listener is not set.")
            }
        }
    }

    init {
        binding = DataBindingUtil.inflate<BottomNavigationBinding>(LayoutInflater.from(context), R.layout.bottom_navigation, this, true)

        // This order fixes positions 0 to 3 for click, setSelected and the callback mapping.
        buttonsList = listOf(binding.button1, binding.button2, binding.button3, binding.button4)

        // The icon goes into the top slot, which is index 1 of compoundDrawables, the slot
        // setTintList reads.
        binding.button1.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_my_refunds), null, null)
        binding.button2.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_my_id), null, null)
        binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_shop_locator), null, null)
        binding.button4.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_more), null, null)

        addClickListener(onClickListener)

        val colorStateList = ContextCompat.getColorStateList(context, R.color.navigation_bar_item)
        // Must run after the icons are set, since it tints whatever sits in the top slot; the
        // state list lets the icon colour follow button states such as isSelected.
        setTintList(colorStateList!!)

        // The center button is not in buttonsList, so it is never highlighted and never clears the
        // back stack.
        binding.centerButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (navigationListener != null) {
                    navigationListener!!.onCenterButtonClick()
                } else {
                    Log.e(TAG, "Navigation listener is not set.")
                }
            }
        })
    }

    fun deselect(clearStack: Boolean = true) {
        if (clearStack) clearStack()

        for (button in buttonsList) {
            button.isSelected = false
        }
    }

    private fun addClickListener(listener: OnClickListener) {
        for (button in buttonsList) {
            button.setOnClickListener(listener)
        }
    }

    private fun setTintList(colorStateList: ColorStateList) {
        for (button in buttonsList) {
            val drawable = button.compoundDrawables[1]
            DrawableCompat.setTintList(drawable, colorStateList)
            // setCompoundDrawables keeps the bounds already given by the intrinsic-bounds call
            // above.
            button.setCompoundDrawables(null, drawable, null, null)
        }
    }

    fun init(activity: AppCompatActivity) {
        fragmentManager = activity.supportFragmentManager
        // Throws ClassCastException when the activity does not implement BottomNavigationListener.
        navigationListener = activity as BottomNavigationListener
    }

    /**
     * Positions 4 and above are logged and ignored; valid ones behave exactly like a user tap.
     */
    fun click(position: Int) {
        if (position >= buttonsList.size) {
            Log.e(TAG, "Position not exists.")
            return
        }

        val button = buttonsList[position]

        button.callOnClick()
    }

    fun setSelected(position: Int) {
        if (position >= buttonsList.size) {
            Log.e(TAG, "Position not exists.")
            return
        }

        // Passing false keeps the back stack, and no listener method is called.
        deselect(false)

        val button = buttonsList[position]

        button.isSelected = true
    }

    private fun clearStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued rather
        // than run at once.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun setNotificationCount(count: Int) {
        binding.setCount(count)
    }

    interface BottomNavigationListener {
        fun onButton1Click()
        fun onButton2Click()
        fun onButton3Click()
        fun onButton4Click()
        fun onCenterButtonClick()
        fun setSelected(tabPosition: Int)
        fun clearSelection()
    }
}
