/*
 * A Realm-stored, Gson-mapped shop record for the shop map, with derived values computed from its
 * stored fields. The distance field is not persisted, so callers must set it before reading
 * distanceTo. Opening status and today's hours depend on shopGoogleData, and the shop counts as
 * open when that is missing. The images list serves two readers: getBanner picks the first image
 * typed "BANNER", and getGalleryImages returns every image that is not a banner.
 */
package lt.garlenor.vat.model.`object`

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import lt.garlenor.vat.R
import lt.garlenor.vat.extension.format

import org.joda.time.DateTime

open class MapShop(
        @PrimaryKey
        @Index
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("address2")
        var address2: String? = "",
        @SerializedName("address_city")
        var city: String? = "",
        @SerializedName("latitude")
        var latitude: Double = 0.0,
        @SerializedName("longitude")
        var longitude: Double = 0.0,
        @SerializedName("phone_no")
        var phone: String? = "",
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("shop_offers")
        var shopOffers: RealmList<ShopOffer> = RealmList(),
        // Not stored by Realm; shown formatted through distanceTo
        @Ignore
        var distance: Float = 0f,
        @SerializedName("not_cc_client")
        var notCcClient: Boolean = false,
        @SerializedName("currency")
        var currency: String = "EUR",
        @SerializedName("refund_ranges")
        var refundRanges: RealmList<RefundRange> = RealmList(),
        @SerializedName("images")
        var images: RealmList<Image> = RealmList(),
        @SerializedName("shop_google_data")
        var shopGoogleData: ShopGoogleData? = null,
        @SerializedName("tags")
        var tags: RealmList<String> = RealmList()
) : RealmObject() {

    val location: LatLng
        get() = LatLng(latitude, longitude)

    /**
     * Values under 1000 are truncated to whole units with "m", e.g. 850.7 gives "850 m"; larger
     * values are divided by 1000 and shown with one decimal, e.g. 1234 gives "1.2 km".
     */
    val distanceTo: String
        get() = if (distance < 1000) {
            "%d m".format(distance.toInt())
        } else {
            "%.1f km".format(distance / 1000)
        }

    /**
     * Returns true when there is no Google data, so a shop with unknown hours is never shown as
     * closed.
     */
    fun isWorking(dateTime: DateTime): Boolean {
        if (shopGoogleData != null) {
            return shopGoogleData!!.isWorking(dateTime)
        }
        return true
    }

    fun isWorkingNow(): Boolean {
        val time = DateTime.now()
        return isWorking(time)
    }

    fun hasWorkingHours(): Boolean {
        // True only when Google data exists and its working hours collection is non-null and
        // non-empty.
        return shopGoogleData != null && shopGoogleData?.workingHours != null && !shopGoogleData!!.workingHours!!.isEmpty()
    }

    fun getFullAddress(): String {
        // Null or empty parts are dropped before joining with ", ", e.g. address "Main 1",
        // address2 "", city "Vilnius" gives "Main 1, Vilnius". If every part is empty, the result
        // is "".
        val components = listOf(address, address2, city).filter { !it.isNullOrEmpty() }
        var string = ""
        for ((index, component) in components.withIndex()) {
            string += component
            if (index != components.lastIndex) {
                string += ", "
            }
        }
        return string
    }

    /**
     * Returns null when hasWorkingHours is false; otherwise looks up the hours for the current
     * moment.
     */
    fun getTodayWorkingTime(): String? {
        return if (hasWorkingHours()) {
            shopGoogleData!!.getWorkingHours(DateTime())
        } else {
            null
        }
    }

    fun hasOffers(): Boolean {
        // Shops flagged notCcClient never report offers. Otherwise the result is true when at
        // least one offer's isOfferValid returns true.
        return !notCcClient && shopOffers?.any { it.isOfferValid() == true } ?: false
    }

    fun getBanner(): String? {
        return images.firstOrNull { it.type == "BANNER" }?.url
    }

    fun getRefundText(context: Context): String {
        if (!refundRanges.isNullOrEmpty()) {
            // Only the range with the highest commission is shown.
            val range = refundRanges.maxBy { it.commission }
            return context.getString(R.string.shop_locator_range_refund, (range?.commission ?: 0.0).format())
        }

        // Returns an empty string when there are no refund ranges.
        return ""
    }

    fun getGalleryImages(): List<Image> {
        return images.filter { it.type != "BANNER" }
    }
}
