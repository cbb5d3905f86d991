/*
 * Checks the texts UnavailabilityDateTimeDescription builds from an UnavailabilitySetting, which
 * holds a start, an end, a message and a custom flag. getDescription is given "now" explicitly, so
 * each period is described against noon on one fixed day. getCorrespondingSuccessMessage turns a
 * saved setting into its confirmation text, or null when there is no setting.
 */
package com.lanvovo.android.unavailability

import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.android.unavailability.ui.helper.UnavailabilityDateTimeDescription
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The status texts the unavailability screen and sheet show for a stored period, and the message a saved one answers with. */
@RunWith(RobolectricTestRunner::class)
class UnavailabilityDescriptionTest {
    private val context = RuntimeEnvironment.getApplication()

    /** 10 June 2026 (local time) at [hour]:[minute], [days] later. */
    private fun at(hour: Int, minute: Int = 0, days: Int = 0) =
        Calendar.getInstance().apply { set(2026, Calendar.JUNE, 10 + days, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    @Test
    fun periodIsDescribedFromWhereNowStands() {
        val now = at(12)
        fun described(start: Long, end: Long) = UnavailabilityDateTimeDescription.getDescription(context, UnavailabilitySetting(start, end, "away", true), now)
        // Read in order against noon: a period that began at 08:00 and ends today gives only its
        // end time. One ending two days later adds the end's date. One starting later today adds
        // "today" and the start time. One starting the next day gives both dates.
        assertEquals(
            listOf("Until 18:00", "Until 12 Jun at 09:00", "From today at 14:00 until 12 Jun at 09:00", "From 11 Jun at 08:00 until 12 Jun at 09:00"),
            listOf(described(at(8), at(18)), described(at(8), at(9, days = 2)), described(at(14), at(9, days = 2)), described(at(8, days = 1), at(9, days = 2))))
    }

    @Test
    fun savedPeriodAnswersWithItsMessage() {
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }.timeInMillis
        fun message(setting: UnavailabilitySetting?) = UnavailabilityDateTimeDescription.getCorrespondingSuccessMessage(context, setting)
        // With the custom flag true the answer is the plain saved notice, with it false it is the
        // end time, and a null setting gives null.
        assertEquals(listOf("Your status is saved", "Unavailable until 23:59", null),
            listOf(message(UnavailabilitySetting(0, today, "away", true)), message(UnavailabilitySetting(0, today, "away", false)), message(null)))
    }
}
