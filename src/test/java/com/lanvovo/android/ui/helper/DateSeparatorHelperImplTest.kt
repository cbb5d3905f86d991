/*
 * Checks DateSeparatorHelperImpl.getFormattedDate against the current clock. The current day and
 * the day before give "Today" and "Yesterday", and a date two years back gives the default
 * DateFormat date. DateExtensions.getWeekDayAsText is checked to name a Monday. The @Before step
 * aligns Robolectric's clock with the JVM's, so that "today" means the same day to the test's
 * Calendar and to the helper.
 */
package com.lanvovo.android.ui.helper

import androidx.test.core.app.ApplicationProvider
import com.lanvovo.android.util.DateExtensions
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/** The chat's date separators: today and yesterday read from the app's strings, older years in full. */
@RunWith(RobolectricTestRunner::class)
class DateSeparatorHelperImplTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val helper = DateSeparatorHelperImpl(context)

    @Before
    fun wallClockIsNow() {
        // Robolectric's clock starts at its own epoch; DateUtils.isToday reads it
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /**
     * Calendar rolls the month and year back as needed, so on the first of a month one day back
     * still lands on the previous day.
     */
    private fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }

    @Test
    fun todayAndYesterdayComeFromTheStrings() {
        assertEquals("Today", helper.getFormattedDate(Date()))
        assertEquals("Yesterday", helper.getFormattedDate(daysAgo(1).time))
    }

    @Test
    fun anotherYearShowsTheFullDate() {
        val old = Calendar.getInstance().apply { add(Calendar.YEAR, -2) }.time
        assertEquals(DateFormat.getDateInstance().format(old), helper.getFormattedDate(old))
    }

    @Test
    fun weekDayNamesComeFromTheStrings() {
        // Setting DAY_OF_WEEK moves within the current week, so this is some Monday near today;
        // only its name is checked.
        val monday = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        assertEquals("Monday", DateExtensions.getWeekDayAsText(context.resources, monday.timeInMillis))
    }
}
