/*
 * Builds user-facing text about an unavailability period: a description of its time span relative
 * to a reference time, and the message shown after it is saved. getDescription picks one of four
 * string templates from whether the period has already started and on which day its start or end
 * falls, compared with currentTs. getCorrespondingSuccessMessage separates custom settings from
 * quick actions. Both format with formatTimestamp in the default locale and use DateExtensions for
 * day checks.
 */
package com.lanvovo.android.unavailability.ui.helper

import android.content.Context
import com.lanvovo.android.R
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.android.util.DateExtensions
import com.lanvovo.android.util.formatTimestamp
import java.util.Calendar

object UnavailabilityDateTimeDescription {

    fun getDescription(context: Context, setting: UnavailabilitySetting, currentTs: Long): String {
        val startDate = setting.startTime.formatTimestamp("dd MMM")
        val endDate = setting.endTime.formatTimestamp("dd MMM")
        val startTime = setting.startTime.formatTimestamp("HH:mm")
        val endTime = setting.endTime.formatTimestamp("HH:mm")
        return when {
            // Branch order matters. A period that has already started and ends today shows only
            // the end time. For example, start 09:00, now 12:00 and end 18:00 on the same day give
            // the "until" text with "18:00".
            setting.startTime < currentTs && DateExtensions.isTheSameDay(setting.endTime, currentTs) -> String.format(context.getString(R.string.until), endTime)
            // The period started earlier today and ends on another day, so the end date is added.
            // A period that started on an earlier day and ends on a later day matches no branch
            // before else.
            setting.startTime < currentTs && DateExtensions.isTheSameDay(setting.startTime, currentTs) -> {
                String.format(context.getString(R.string.until_at), endDate, endTime)
            }
            // Reaching this branch with a start today means the start is not before currentTs,
            // because branch two catches any earlier start today.
            DateExtensions.isTheSameDay(setting.startTime, currentTs) && setting.endTime > currentTs -> {
                String.format(context.getString(R.string.from_today_at_until_at), startTime, endDate, endTime)
            }
            else -> String.format(context.getString(R.string.from_at_until_at), startDate, startTime, endDate, endTime)
        }
    }

    /**
     * Returns null when setting is null. A quick action is judged to end "today" by comparing only
     * the day-of-month numbers from getDate, which decides whether the date is included.
     */
    fun getCorrespondingSuccessMessage(context: Context, setting: UnavailabilitySetting?) = setting?.let {
        if (setting.custom) {
            context.getString(R.string.succesful_unavailability_saving_message)
        } else {
            if (DateExtensions.getDate(setting.endTime) == DateExtensions.getDate(Calendar.getInstance().timeInMillis)) {
                String.format(context.getString(R.string.successful_quick_action_saving), setting.endTime.formatTimestamp("HH:mm"))
            } else {
                String.format(context.getString(R.string.successful_quick_action_saving_date_time), setting.endTime.formatTimestamp("dd MMM"), setting.endTime.formatTimestamp("HH:mm"))
            }
        }
    }
}
