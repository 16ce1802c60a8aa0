/*
 * Models a shop offer stored in Realm, with its validity window. endsIn, shopName and shopId are
 * @Ignore fields, so Realm does not persist them; they only hold values set in memory.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.Objects
import java.util.UUID

import org.joda.time.DateTime
import org.joda.time.Minutes

open class ShopOffer(
        @SerializedName("content") var content: String = "",
        @SerializedName("valid_from") var validFrom: Date? = null,
        @SerializedName("valid_to") var validTo: Date? = null,
        @PrimaryKey @Index var offerId: String = UUID.randomUUID().toString(),
        @Ignore var endsIn: Int = 0,
        @Ignore var shopName: String = "",
        @Ignore var shopId: Int = 0
) : RealmObject() {

    /**
     * Sets endsIn to whole minutes from now until validTo, truncated, so 90 seconds left gives 1.
     * The value is negative once the offer has expired, and endsIn stays unchanged when validTo is
     * null.
     */
    fun calculateEndsIn() {
        validTo?.let {
            endsIn = Minutes.minutesBetween(DateTime.now(), DateTime(it.time)).minutes
        }
    }

    /**
     * Returns true only when both bounds are set and now lies strictly between them; each side
     * reads the clock separately.
     */
    fun isOfferValid() = (validFrom != null && validTo != null) && (validFrom!!.before(Date()) && validTo!!.after(Date()))

    override fun toString(): String = "$content - $endsIn"

    /**
     * Both equality and hashCode include endsIn, so calling calculateEndsIn can change them.
     */
    override fun equals(other: Any?): Boolean = other is ShopOffer && offerId == other.offerId && endsIn == other.endsIn

    override fun hashCode(): Int = Objects.hash(offerId, endsIn)
}
