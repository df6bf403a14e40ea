package utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Calendar-day arithmetic in the default time zone, behind [DateUtils]. */
object DateHelper {

    @JvmStatic
    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Clears the time of day. */
    @JvmStatic
    fun normalize(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** Days since the epoch of the local calendar day that holds [date]. */
    @JvmStatic
    fun dayNumber(date: Date): Long {
        val local = date.time + TimeZone.getDefault().getOffset(date.time)
        return Math.floorDiv(local, TimeUnit.DAYS.toMillis(1))
    }

    /** Calendar days from [startDate] to [endDate]; negative when the end comes first. */
    @JvmStatic
    fun daysBetween(startDate: Date, endDate: Date): Int = (dayNumber(endDate) - dayNumber(startDate)).toInt()

    @JvmStatic
    fun isSameDay(date: Date, whenDate: Date): Boolean = dayNumber(date) == dayNumber(whenDate)
}
