/*
 * Picks the label for a chat date separator. getFormattedDate checks today, then yesterday, then a
 * different year, and the first match wins. Today and yesterday use string resources, another year
 * gets the locale's full date, and remaining dates get a short weekday, day and month form.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import android.text.format.DateUtils
import com.lanvovo.android.R
import com.lanvovo.android.util.DateExtensions
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Year
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateSeparatorHelperImpl(val context: Context) {

    /**
     * Reused across calls and overwritten each time isDifferentYear runs.
     */
    private val compareCalendar = Calendar.getInstance()
    private val dateFormat = DateFormat.getDateInstance()
    /**
     * Short form such as a weekday, day and month, with no year; used only for dates in the
     * current year.
     */
    private val smallDuration = SimpleDateFormat("EEE, dd MMM",
        Locale.getDefault())

    fun isToday(date: Date): Boolean {
        return DateUtils.isToday(date.time)
    }

    fun isYesterday(date: Date): Boolean {
        return DateExtensions.isYesterday(date.time)
    }

    fun isDifferentYear(date: Date): Boolean {
        compareCalendar.time = Date(date.time)
        // Compares the date's year with the current year, both in the default time zone. A date
        // from last December returns true and is shown with the full date format.
        val currentYear = Year.now().value;
        return currentYear != compareCalendar[Calendar.YEAR]
    }

    fun getFormattedDate(date: Date): String {
        return when {
            isToday(date) -> {
                context.resources.getString(R.string.today)
            }
            isYesterday(date) -> {
                context.resources.getString(R.string.yesterday)
            }
            // Reached only for dates that are neither today nor yesterday, so a yesterday that
            // falls in the previous year still shows as yesterday.
            isDifferentYear(date) -> {
                dateFormat.format(date)
            }
            else -> {
                smallDuration.format(date)
            }
        }
    }

}
