/*
 * Keeps a shop's working hours as a Realm list and answers whether the shop is open at a given
 * time.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

import org.joda.time.DateTime

open class ShopGoogleData(

        @SerializedName("working_hours")
        var workingHours: RealmList<ShopWorkingHours>? = RealmList()

) : RealmObject() {

    /**
     * Returns true if any entry's isInTime matches; a null list gives false.
     */
    fun isWorking(dateTime: DateTime): Boolean = workingHours?.any { it.isInTime(dateTime) } ?: false

    fun getWorkingHours(dateTime: DateTime): String? {
        // Matches on the Joda day of week, where 1 is Monday and 7 is Sunday, and returns the
        // first match's formattedTime, or null when no entry matches.
        return workingHours?.firstOrNull { it.day == dateTime.dayOfWeek }?.formattedTime
    }
}
