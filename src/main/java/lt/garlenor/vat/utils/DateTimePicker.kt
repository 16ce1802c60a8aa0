/*
 * Lets the user pick a date and then a time with two platform dialogs, and returns the result as
 * an Observable. pickDateTime chains pickDate into pickTime, so the time dialog opens only after a
 * date is set. It emits once, with both choices applied.
 */
package lt.garlenor.vat.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

class DateTimePicker(val context: Context) {

    fun pickDateTime(currentDate: DateTime): Observable<DateTime> {
        // Each dialog's Single emits only when its dialog is confirmed. The seconds and zone of
        // currentDate carry through unchanged.
        return Single.create<DateTime> { emitter ->
            pickDate(currentDate).subscribe { date ->
                pickTime(date).subscribe { time ->
                    emitter.onSuccess(time)
                }
            }
        }.toObservable()
    }

    internal fun pickDate(currentDate: DateTime): Observable<DateTime> {
        return Single.create<DateTime> { emitter ->
            DatePickerDialog(
                    context,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        emitter.onSuccess(currentDate.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth))
                    },
                    currentDate.year,
                    currentDate.monthOfYear - 1, currentDate.dayOfMonth).show()
        }.toObservable()
    }

    internal fun pickTime(currentDate: DateTime): Observable<DateTime> {
        return Single.create<DateTime> { emitter ->
            TimePickerDialog(context,
                    TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                        emitter.onSuccess(currentDate.withHourOfDay(hour).withMinuteOfHour(minute))
                    },
                    currentDate.hourOfDay, currentDate.minuteOfHour, false).show()
        }.toObservable()
    }
}
