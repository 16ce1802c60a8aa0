/*
 * Stateless Android helpers for checking the network, formatting durations, dates and money,
 * converting dp and pixels, drawing a drawable into a bitmap, building settings, dial and email
 * intents, reading region codes from phone numbers and coordinates, and decoding barcodes from
 * bitmaps. setupCountryCodePicker links a picker, an overlay button and a phone field, and
 * setupFocusChangeListener validates that field through FieldValidator when it loses focus.
 * isCountryChanged calls getCountryCode, which queries Geocoder, and writes any new code to
 * Preferences, so later calls compare against the value stored earlier.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.rilixtech.widget.countrycodepicker.Country
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.extension.isValid
import lt.garlenor.vat.services.DataUpdateService
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

object Utils {

    val TAG: String = Utils::class.java.simpleName

    /**
     * A null active network info counts as not connected, so this returns false rather than
     * throwing.
     */
    fun isNetworkAvailable(context: Context): Boolean = (context.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false

    fun formatDuration(durationMinutes: Int): String {
        // The Long literals make the multiplication Long, so large minute counts cannot overflow
        // Int.
        val durationInMillis = durationMinutes * 60L * 1000L
        val formatterBuilder = PeriodFormatterBuilder()

        // 1440 minutes make a day: 1500 minutes gives 1500 / 1440 = 1 and prints "1 day", dropping
        // the leftover hour, while 90 minutes prints "1h 30m".
        if (durationMinutes / 1440 > 0)
            formatterBuilder.appendDays().appendSuffix(" day", " days")
        else
            formatterBuilder.appendHours().appendSuffix("h ").appendMinutes().appendSuffix("m")

        // PeriodType.dayTime keeps whole days as days instead of folding them into weeks or
        // months.
        return formatterBuilder.toFormatter()
                .print(Period(DateTime(), DateTime().plus(durationInMillis), PeriodType.dayTime()))
    }

    fun convertDpToPixels(displayMetrics: DisplayMetrics, dp: Int): Int {
        // applyDimension multiplies by the screen density and toInt truncates, so 10 dp at density
        // 1.5 becomes 15 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(), displayMetrics).toInt()
    }

    fun convertPixelsToDp(displayMetrics: DisplayMetrics, px: Float) =
            px / (displayMetrics.densityDpi.toFloat() / 160f)

    fun formatDate(dateTime: Long?, format: String): String {
        // Joda treats a null instant as the current time, so a null timestamp formats "now".
        return formatDate(DateTime(dateTime), format)
    }

    fun formatDate(dateTime: DateTime, format: String): String {
        val dtf = DateTimeFormat.forPattern(format)
        return dtf.print(dateTime)
    }

    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        var drawable = ContextCompat.getDrawable(context, drawableId)

        // Below API 21 the drawable is wrapped and mutated so that changes to it do not reach
        // other users of the same resource.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable!!).mutate()
        }

        // The bitmap takes the drawable's intrinsic size, and setBounds makes the drawing fill
        // that whole canvas.
        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun openSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package:<name>" URI points the system settings screen at this app's own details
        // page.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    fun formatCurrency(amount: Double, currency: String): String {
        // The number layout follows the default locale and only the currency symbol changes, so
        // 12.5 with "EUR" gives "€12.50" in a US locale.
        val format = NumberFormat.getCurrencyInstance()

        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise.
        val currencyInstance = Currency.getInstance(currency)
        format.currency = currencyInstance

        return format.format(amount)
    }

    fun getRegionCodeFromPhoneNumber(context: Context, phoneNumber: String): String? {
        try {
            val phoneUtil = PhoneNumberUtil.createInstance(context)
            // With an empty default region, only numbers written in international "+" form parse,
            // and any other input throws NumberParseException, which leads to null.
            val parsedPhoneNumber = phoneUtil.parse(phoneNumber, "")
            if (parsedPhoneNumber != null) {
                return phoneUtil.getRegionCodeForNumber(parsedPhoneNumber)
            }
        } catch (ignore: NumberParseException) {
        }

        return null
    }

    /**
     * Central validation in views with country code picker
     */
    @JvmStatic
    fun setupCountryCodePicker(ccp: CountryCodePicker,
                               overlay: Button,
                               input: EditText,
                               listener: ((Country) -> Unit)? = null) {

        // Clicks on the overlay are passed to the picker's own click area, so tapping the button
        // opens the country list.
        val clickConsumer = ccp.findViewById<View>(R.id.click_consumer_rly)

        overlay.setOnClickListener {
            clickConsumer.performClick()
        }

        ccp.setOnCountryChangeListener { country ->
            input.error = null

            // Phone code "370" becomes "+370", and the cursor goes to index 4 so the user types
            // after the prefix.
            val selectedCountryPhoneCode = String.format("+%s", country.phoneCode)

            input.setText(selectedCountryPhoneCode)
            input.setSelection(selectedCountryPhoneCode.length)
            input.requestFocus()

            listener?.invoke(country)
        }

        // Validation runs only when the field loses focus, never while the user is typing.
        setupFocusChangeListener(ccp, input)
    }

    private fun setupFocusChangeListener(ccp: CountryCodePicker, input: EditText) {
        input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val errorMessage =
                    input.context.getString(R.string.validation_blank_field)

                // When the blank check reports an empty field, phone validation is skipped for
                // this focus change.
                if (FieldValidator.isEmpty(input, errorMessage)) {
                    return@OnFocusChangeListener
                }

                val selectedCountryCode = ccp.selectedCountryNameCode

                val invalidPhoneNumberErrorMessage =
                    input.context.getString(R.string.registration_error_invalid_phone_number)

                FieldValidator.isPhoneValid(input.context,
                                            input,
                                            selectedCountryCode,
                                            invalidPhoneNumberErrorMessage)
            }
        }
    }

    fun getCountryCode(context: Context, latLng: LatLng): String? {
        try {
            // Requests at most one address, and a failing geocoder service throws into the catch
            // below.
            val address = Geocoder(context, Locale.getDefault()).getFromLocation(
                latLng.latitude,
                latLng.longitude,
                1
            )

            // No address for the coordinates yields null, the same as a lookup error.
            if (!address.isEmpty()) {
                return address[0].countryCode
            }
        } catch (e: Exception) {
            Log.e(DataUpdateService.TAG, "Cannot get country code from coordinates!", e)
        }

        return null
    }

    fun isCountryChanged(context: Context, latLng: LatLng?): Boolean {
        var result = false

        // Returns true only for a valid location whose looked-up code differs from the stored one,
        // and saves the new code before returning.
        if (latLng != null && latLng.isValid) {
            val countryCode = Utils.getCountryCode(context, latLng)

            // A failed lookup returns null, which is no change: the stored code is kept.
            if (countryCode != null && Preferences.getCountryCode(context) != countryCode) {
                Log.d(TAG, "Country code changed to $countryCode")
                Preferences.setCountryCode(context, countryCode)
                result = true
            } else {
                Log.w(TAG, "Country code was not changed.")
            }
        } else {
            Log.e(TAG, "Location is invalid, can't check if country was changed.")
        }

        return result
    }

    fun getDialIntent(phone: String): Intent {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        val number = Uri.parse("tel:$phone")
        return Intent(Intent.ACTION_DIAL, number)
    }

    fun getEmailIntent(emailAddress: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The empty "mailto:" URI limits handlers to email apps, and the recipient goes in
        // EXTRA_EMAIL as an array.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        return intent
    }

    // Decodes the code in the bitmap, or returns null when none is found
    fun getTextFromQrImage(image: Bitmap): String? {
        val intArray =  IntArray(image.width*image.height)
        // Pixels are copied row by row with a stride equal to the width, matching the layout
        // RGBLuminanceSource expects.
        image.getPixels(intArray, 0, image.width, 0, 0, image.width, image.height)

        val source = RGBLuminanceSource(image.width, image.height, intArray)
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        // MultiFormatReader tries every supported barcode format, not only QR, and a failed decode
        // throws, which is logged here before null is returned.
        val reader = MultiFormatReader()
        return try {
            reader.decode(bitmap).text
        } catch (e: Exception) {
            Lg.exception(e)
            null
        }
    }
}
