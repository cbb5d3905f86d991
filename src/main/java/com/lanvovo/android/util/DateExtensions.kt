/*
 * Calendar-based helpers for comparing, splitting and formatting epoch-millisecond timestamps in
 * the default time zone and locale. Most field getters load the timestamp into a fresh Calendar
 * and read one field. The comparison methods share compareCalendar for the timestamp under test.
 * The top-level functions format with a new SimpleDateFormat in the default locale on each call.
 */
package com.lanvovo.android.util

import android.content.res.Resources
import com.lanvovo.android.R
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateExtensions {

    /**
     * Shared by isThisWeek, isYesterday and isTheSameDay. Each of them sets its time before
     * reading it.
     */
    private val compareCalendar = Calendar.getInstance()

    fun isThisWeek(timestamp: Long): Boolean {
        compareCalendar.time = Date(timestamp)
        // Week boundaries follow the default locale's first day of the week, and the year must
        // match as well.
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) == compareCalendar.get(Calendar.WEEK_OF_YEAR) && Calendar.getInstance().get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR)
    }

    fun isYesterday(timestamp: Long): Boolean {
        val otherCalendar = Calendar.getInstance()
        compareCalendar.time = Date(timestamp)
        // add rolls over across years, so on Jan 1 this becomes Dec 31 of the previous year. That
        // is why YEAR and DAY_OF_YEAR are compared together.
        otherCalendar.add(Calendar.DAY_OF_YEAR, -1)
        return otherCalendar.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR) &&
                otherCalendar.get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The two arguments are treated the same way, so their order does not change the result.
     */
    fun isTheSameDay(todayTimestamp: Long, tsToCheck: Long): Boolean {
        compareCalendar.time = Date(todayTimestamp)
        return with(Calendar.getInstance()) {
            time = Date(tsToCheck)
            get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR) &&
                get(Calendar.MONTH) == compareCalendar.get(Calendar.MONTH) &&
                get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR)
        }
    }

    fun getWeekDayAsText(resources: Resources, timestamp: Long): String = with(Calendar.getInstance()) {
        time = Date(timestamp)
        when (get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> resources.getString(R.string.monday)
            Calendar.TUESDAY -> resources.getString(R.string.tuesday)
            Calendar.WEDNESDAY -> resources.getString(R.string.wednesday)
            Calendar.THURSDAY -> resources.getString(R.string.thursday)
            Calendar.FRIDAY -> resources.getString(R.string.friday)
            Calendar.SATURDAY -> resources.getString(R.string.saturday)
            Calendar.SUNDAY -> resources.getString(R.string.sunday)
            else -> throw IllegalArgumentException("Unable to provide a Week day")
        }
    }

    /**
     * Returns the raw hour plus one, so any time in the 23:00 hour gives 24, not 0.
     */
    fun getNextClosestHour(timestamp: Long): Int = with(Calendar.getInstance()) {
        time = Date(timestamp)
        get(Calendar.HOUR_OF_DAY) + 1
    }

    fun getNextClosestHourDateTime(timestamp: Long): Long = with(Calendar.getInstance()) {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 1)
        timeInMillis
    }

    fun getHour(timestamp: Long): Int = with(Calendar.getInstance()) {
        time = Date(timestamp)
        get(Calendar.HOUR_OF_DAY)
    }

    fun getMinute(timestamp: Long): Int = with(Calendar.getInstance()) {
        time = Date(timestamp)
        get(Calendar.MINUTE)
    }

    /**
     * Calendar.DATE is the day of the month, from 1 to 31, with no month or year.
     */
    fun getDate(timestamp: Long): Int = with(Calendar.getInstance()) {
        time = Date(timestamp)
        get(Calendar.DATE)
    }

    fun parseFormattedDateToTs(timePattern: String, formattedTime: String): Long {
        val sdf: DateFormat = SimpleDateFormat(timePattern, Locale.getDefault())
        return try {
            // Returns 0L when parse gives null and also when a ParseException is thrown.
            sdf.parse(formattedTime)?.time ?: 0L
        } catch (pe: ParseException) {
            Timber.e(pe, "Date parsing failed with ${pe.message}")
            0L
        }
    }

    fun getFormattedDateAndTime(timestamp: Long, datePattern: String = "EEEE, dd MMM HH:mm"): Pair<String, String> {
        val simpleDateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
        val date = simpleDateFormat.format(Date(timestamp))
        // The time is taken as the last space-separated token. With the default pattern, "Monday,
        // 05 Feb 14:30" splits into "Monday, 05 Feb " (keeping the trailing space) and "14:30".
        val time = date.split(" ").last()
        return date.substringBefore(time) to time
    }
}

fun formatTimestamp(timestamp: Long, pattern: String): String = formatTimestamp(timestamp, SimpleDateFormat(pattern, Locale.getDefault()))

fun formatTimestamp(timestamp: Long, format: DateFormat): String = format.format(Date(timestamp))

/**
 * The JVM name is needed because this compiles to formatTimestamp(long, String), the same
 * signature as the top-level function above.
 */
@JvmName("formatTimestampOf")
fun Long.formatTimestamp(pattern: String): String = formatTimestamp(this, pattern)

/**
 * Zero-padded year-month-day in the default time zone.
 */
fun Date.formatDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

/**
 * The year is read in the default time zone.
 */
fun Long.getYear(): Int = Calendar.getInstance().apply { timeInMillis = this@getYear }.get(Calendar.YEAR)

/**
 * For example "Monday, 05 Feb".
 */
fun Long.weekdayAndDateFormat(resources: Resources): String =
    "${DateExtensions.getWeekDayAsText(resources, this)}, ${formatTimestamp("dd MMM")}"
