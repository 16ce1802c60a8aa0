/*
 * Stores one weekday's shop opening hours as a Realm object mapped from JSON by Gson, with "from"
 * and "to" held as "HHmm" strings. Private getters split those strings into hour and minute,
 * logging any failure and using 0. startTime and endTime place them on that weekday of the current
 * week; isInTime compares a given moment against them, and formattedTime renders them as "HH:mm -
 * HH:mm".
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.Utils

import org.joda.time.DateTime

open class ShopWorkingHours : RealmObject() {

    @SerializedName("day")
    var day: Int = 0

    @SerializedName("from")
    var from: String = ""

    @SerializedName("to")
    var to: String = ""

    fun isInTime(dateTime: DateTime): Boolean {
        // Compared with Joda's day numbering, where 1 is Monday and 7 is Sunday.
        if (day != dateTime.dayOfWeek().get())
            return false

        val start = startTime
        var end = endTime
        // Working hours that end at or before their start run past midnight
        if (end.isBefore(start) || end == start) {
            // For example, from "2200" to "0200" moves the end to 02:00 on the following day.
            end = end.plusDays(1)
        }

        // Both bounds are exclusive, so the exact opening or closing moment returns false.
        return dateTime.isAfter(start) && dateTime.isBefore(end)
    }

    // Times are stored as "HHmm"
    private val fromHour: Int
        get() {
            return try {
                // A string shorter than four characters or with non-digits throws here, so the
                // hour falls back to 0.
                from.substring(0, 2).toInt()
            } catch (e: Exception) {
                Lg.exception(e)
                0
            }

        }

    private val fromMinute: Int
        get() {
            return try {
                from.substring(2, 4).toInt()
            } catch (e: Exception) {
                Lg.exception(e)
                0
            }

        }

    private val toHour: Int
        get() {
            return try {
                to.substring(0, 2).toInt()
            } catch (e: Exception) {
                Lg.exception(e)
                0
            }

        }

    private val toMinute: Int
        get() {
            return try {
                to.substring(2, 4).toInt()
            } catch (e: Exception) {
                Lg.exception(e)
                0
            }

        }

    val startTime: DateTime
        get() = DateTime.now().withDayOfWeek(day).withHourOfDay(fromHour).withMinuteOfHour(fromMinute)

    val endTime: DateTime
        get() = DateTime.now().withDayOfWeek(day).withHourOfDay(toHour).withMinuteOfHour(toMinute)

    val formattedTime: String
        get() = String.format("%s - %s", Utils.formatDate(startTime, "HH:mm"), Utils.formatDate(endTime, "HH:mm"))
}
