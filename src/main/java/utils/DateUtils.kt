/*
 * Exposes date helpers as static methods for Java callers. Several forward unchanged to
 * DateHelper, while daysAgo, timeZoneOffsetMinutes and isYearValid compute from the current clock
 * and default time zone.
 */
package utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

object DateUtils {

    /**
     * Moves the current moment back by whole calendar days; days = 3 crosses month or year ends as
     * needed, and a negative count moves forward.
     */
    @JvmStatic
    fun daysAgo(days: Int): Date {
        val calendar: Calendar = toCalendar(Date())
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return calendar.getTime()
    }

    @JvmStatic
    fun currentCalendar(): Calendar {
        return Calendar.getInstance()
    }

    @JvmStatic
    fun daysBetween(startDate: Date, endDate: Date): Int {
        return DateHelper.daysBetween(startDate, endDate)
    }

    @JvmStatic
    fun isSameDay(date: Date, whenDate: Date): Boolean {
        return DateHelper.isSameDay(date, whenDate)
    }

    @JvmStatic
    fun toCalendar(date: Date): Calendar {
        return DateHelper.toCalendar(date)
    }

    @JvmStatic
    fun dayNumber(date: Date): Long {
        return DateHelper.dayNumber(date)
    }

    /**
     * Uses the default zone's offset at the current instant, so daylight saving time is included;
     * UTC+05:30 gives 330, and zones west of UTC give negative values.
     */
    @JvmStatic
    fun timeZoneOffsetMinutes(): Int {
        return TimeUnit.MILLISECONDS.toMinutes(
            TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
        ).toInt()
    }

    @JvmStatic
    fun isSameDayAsMillis(millis: Long, whenDate: Date): Boolean {
        return isSameDay(Date(millis), whenDate)
    }

    /**
     * Accepts 1900 up to and including the current year, as read in the default time zone.
     */
    @JvmStatic
    fun isYearValid(year: Int): Boolean {
        return year >= 1900 && year <= currentCalendar().get(Calendar.YEAR)
    }

    @JvmStatic
    fun normalizeCalendar(calendar: Calendar) {
        DateHelper.normalize(calendar)
    }
}
