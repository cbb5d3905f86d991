/*
 * Chooses a call row's icon and text from the call type, the numeric result, and whether the
 * current user placed the call. Answered calls show their duration; every other result shows a
 * result string filled with the call type and the time of ts as HH:mm.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.CallInfoPayload
import com.lanvovo.protocol.Protos.VideoCall
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The icon and text of a call row, after the call's result (0 answered, 1 missed, 2 declined,
 * 3 failed, outgoing only), its type and its direction.
 */
class CallRowHelper {
    fun getIconAndString(callInfo: CallInfoPayload, context: Context, isMe: Boolean, ts: Long): Pair<Int, String> {
        val video = callInfo.callType == VideoCall.CallType.VIDEO_CALL
        val type = context.getString(if (video) R.string.call_videocall else R.string.call_call)
        val result = callInfo.callResult.number
        // A failed call where isMe is false, or any result above 3, throws NoSuchElementException,
        // so callers must not pass those.
        val icon = when {
            result == 0 && isMe -> if (video) R.drawable.ic_outgoingvideocall else R.drawable.ic_outgoingcall
            result == 0 -> if (video) R.drawable.ic_incomingvideocall else R.drawable.ic_incomingcall
            // Missed and declined calls share the missed icon in either direction.
            result == 1 || result == 2 -> if (video) R.drawable.ic_incomingvideocallmissed else R.drawable.ic_incomingmissedcall
            result == 3 && isMe -> if (video) R.drawable.ic_videocallfailed else R.drawable.ic_call_failed
            else -> throw NoSuchElementException("No call row for result $result")
        }
        // Example: an answered call of 125 seconds falls in 60..3540, so the text is the call type
        // followed by the minute string for 125 / 60 % 60 = 2.
        if (result == 0) return Pair(icon, "$type ${durationString(context, callInfo.durationSeconds)}")
        val text = when (result) {
            1 -> if (isMe) R.string.call_unanswered else R.string.call_missed
            2 -> R.string.call_declined
            else -> R.string.call_failed
        }
        // The time uses a 24-hour clock in the default locale, and a new formatter is built on
        // every call.
        return Pair(icon, context.getString(text, type, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(ts))))
    }

    /** Under a minute in seconds, under an hour in whole minutes, else hours and minutes. */
    private fun durationString(context: Context, seconds: Int) = when (seconds) {
        in 0..59 -> context.getString(R.string.call_time_sec, seconds)
        in 60..3540 -> context.getString(R.string.call_time_min, seconds / 60 % 60)
        else -> context.getString(R.string.call_time_hours_min, seconds / 3600, seconds / 60 % 60)
    }
}
