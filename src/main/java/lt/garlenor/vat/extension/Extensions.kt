/*
 * Kotlin extension functions and properties used across the app for pixel conversion, ViewModel
 * lookup, millisecond durations, map coordinates, text-field checks, view visibility and RxJava
 * disposables. Several of them wrap multi-method Android listener interfaces so that callers pass
 * one lambda for the single event they care about. None of them keeps state of its own; each acts
 * only on its receiver and arguments.
 */
package lt.garlenor.vat.extension

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.text.DecimalFormat
import lt.garlenor.vat.R
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.Utils

/**
 * Uses the system display density rather than a Context's and truncates, so with density 2.75 a
 * value of 10 gives 27, where px below rounds it to 28.
 */
fun Int.toPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}


/**
 * A supplied factory is used; with null the provider's default factory creates the model.
 */
fun <T : ViewModel> Fragment.getViewModel(
    modelClass: Class<T>,
    viewModelFactory: ViewModelProvider.Factory? = null
) = (viewModelFactory?.let { ViewModelProviders.of(this, it).get(modelClass) }
    ?: ViewModelProviders.of(this).get(modelClass))


/**
 * The factory lambda runs only when this owner has no stored instance of T yet, so a retained
 * ViewModel is returned without calling it again; the unchecked cast to U holds because get always
 * asks for T::class.java.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(
        crossinline factory: () -> T
) = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>) = factory() as U
}).get(T::class.java)

/**
 * Same as the Fragment version, but the model is scoped to the activity and shared by its
 * fragments.
 */
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(
        crossinline factory: () -> T
) = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>) = factory() as U
}).get(T::class.java)

inline fun <reified T : ViewModel> FragmentActivity.getViewModel(
        crossinline factory: () -> T
) = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>) = factory() as U
}).get(T::class.java)


// Durations in milliseconds
fun Int.minutes(): Long {
    // Multiplying by 1000L moves the arithmetic to Long before the product grows, so 5 gives
    // 300000 without Int overflow.
    return this * 1000L * 60
}

fun Int.hours(): Long {
    return this.minutes() * 60
}

fun Int.days(): Long {
    // Chains through hours and minutes: 2 gives 2 × 24 × 60 × 60 × 1000 = 172800000.
    return this.hours() * 24
}


fun Location.getCoordinates(): LatLng {
    return LatLng(latitude, longitude)
}

// Both forms are in use; the JVM name keeps the property's getter apart from the function.
@get:JvmName("coordinatesOf")
val Location.coordinates: LatLng
    get() = getCoordinates()


/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 at density 2.75 is 27.5 + 0.5 = 28.
 */
fun Int.px(context: Context): Int {
    return (this * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Location.distanceTo only takes Location objects, so both points are copied into temporary ones;
 * the provider names are only labels, and the result is in metres.
 */
fun LatLng.distanceTo(latLng: LatLng): Float {
    val l1 = Location("L1")
    l1.latitude = latitude
    l1.longitude = longitude
    val l2 = Location("L2")
    l2.latitude = latLng.latitude
    l2.longitude = latLng.longitude
    return l1.distanceTo(l2)
}

/**
 * Gives "lat,lng" with no space, each part in Double's default text form.
 */
fun LatLng.string(): String {
    return "$latitude,$longitude"
}

/**
 * Either coordinate being exactly 0.0 marks the point invalid, including points on the equator or
 * prime meridian.
 */
val LatLng.isValid: Boolean get() = latitude != 0.0 && longitude != 0.0

fun LatLng.toLocation(): Location {
    return Location("From LatLng").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
}


/**
 * Whitespace-only text counts as empty. Focus moves to an empty field even when showError is
 * false.
 */
fun EditText.isEmpty(showError: Boolean = false): Boolean {
    val isEmpty = text.trim().isEmpty()

    if (isEmpty) {
        if (showError)
            error = context.getString(R.string.empty_field_error)
        requestFocus()
    }

    return isEmpty
}


fun EditText.onSubmit(func: () -> Unit) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            func()
        }
        // Returning true consumes every editor action, including ones other than DONE, which then
        // do nothing.
        true
    }
}


fun EditText.getString(): String = text.toString().trim()

fun CountryCodePicker.setInputProvider(input: EditText) {
    input.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // The whole trimmed input is checked on each change; a null region code leaves the
        // picker's current country in place.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val matchingPhoneCode = Utils.getRegionCodeFromPhoneNumber(input.context, input.getString())
            if (matchingPhoneCode != null) {
                setCountryForNameCode(matchingPhoneCode)
            }
        }
    })
}


/**
 * Allows writing disposables += subscription.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}


/**
 * With the default pattern, 3.5 gives "3.5" and 2.0 gives "2"; DecimalFormat uses the default
 * locale's symbols and half-even rounding.
 */
fun Double.format(pattern: String = "0.##"): String {
    return DecimalFormat(pattern).format(this)
}


fun ObservableRecyclerView.touchCallback(callback: (Int) -> Unit) {
    setScrollViewCallbacks(object : ObservableScrollViewCallbacks {
        override fun onUpOrCancelMotionEvent(scrollState: com.github.ksoichiro.android.observablescrollview.ScrollState?) {
            // Report the scroll position shortly after the touch ends
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    try {
                        callback(currentScrollY)
                    } catch (e: Exception) {
                        Lg.exception(e)
                    }
                }
            }, 100)

        }

        override fun onDownMotionEvent() {

        }

        override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {

        }
    })
}

fun TabLayout.onTabSelected(callback: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Reselecting the current tab runs the same callback as a new selection.
        override fun onTabReselected(tab: TabLayout.Tab) {
            callback(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            callback(tab)
        }
    })
}


fun ViewPager.onPageChanged(callback: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            callback(position)
        }
    })
}

inline fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    // Starting from ZERO makes an empty iterable return 0, and BigDecimal addition keeps exact
    // decimal sums.
    var sum: BigDecimal = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun View.hideKeyboard() {
    // If the service is not an InputMethodManager, the cast yields null and nothing happens.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setVisible(isVisible: Boolean) {
    // GONE also removes the view from layout, unlike INVISIBLE.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

val Fragment.app: Application
    get() = requireContext().applicationContext as Application
