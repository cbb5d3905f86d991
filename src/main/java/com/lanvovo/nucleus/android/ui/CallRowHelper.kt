/*
 * Turns a call payload into an icon resource and a display string by matching its result code,
 * call type and direction against a static table of CallRow entries. getIconAndString gets its
 * text from the matched row: answered calls show the type label and the duration, and every other
 * result fills a string resource with the type label and an HH:mm time.
 * getIconAndStringConversation uses the match only to check that the combination exists and to
 * pick the icon, and its text is just the type label. Any combination missing from the table
 * throws NoSuchElementException.
 */
package com.lanvovo.nucleus.android.ui

import android.content.Context
import com.lanvovo.android.R
import com.lanvovo.protocol.nano.Protos
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

class CallRowHelper {
    @ExperimentalTime
    fun getIconAndString(
        context: Context,
        callInfoPayload: Protos.Envelope.CallInfoPayload,
        isMe: Boolean,
        ts: Long
    ): Pair<Int, String> {
        val callResult = callInfoPayload.callResult
        val duration = callInfoPayload.durationSeconds
        val callType = callInfoPayload.callType
        // isMe means the local user placed the call, so it maps to OUTGOING. Each (result, type,
        // direction) triple occurs once in the table, so firstOrNull finds at most one row and
        // table order does not matter.
        table.firstOrNull {
            it.callResult == callResult
            && it.callDirection == (if (isMe) CallDirection.OUTGOING else CallDirection.INCOMING)
            && it.callType == callType
        }?.let {
           return Pair(it.icon, it.getString(context, duration, ts))
        }
        // This throw is reached for result 3 on an incoming call, for any result outside 0..3, and
        // for any callType other than 0 or 1.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    @ExperimentalTime
    fun getIconAndStringConversation(
        context: Context,
        callInfoPayload: Protos.Envelope.CallInfoPayload,
        isMe: Boolean
    ): Pair<Int, String> {
        val callResult = callInfoPayload.callResult
        val callType = callInfoPayload.callType
        table.firstOrNull {
            it.callResult == callResult
            && it.callDirection == (if (isMe) CallDirection.OUTGOING else CallDirection.INCOMING)
            && it.callType == callType
        }?.let {
            // The label depends on callType alone, but the lookup above still throws for unlisted
            // combinations.
            return Pair(it.icon, if (callType != 0) context.getString(R.string.call_videocall) else context.getString(R.string.call_call))
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
    companion object {

        // Rows: call result, call type (0 = audio, otherwise video), direction, bubble
        @JvmField
        val table = listOf(
            CallRow(
                0,
                0,
                CallDirection.INCOMING,
                CallBubble(R.drawable.ic_incomingcall, 0)
            ),
            CallRow(
                0,
                1,
                CallDirection.INCOMING,
                CallBubble(R.drawable.ic_incomingvideocall, 0)
            ),
            CallRow(
                0,
                0,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_outgoingcall, 0)
            ),
            CallRow(
                0,
                1,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_outgoingvideocall, 0)
            ),
            CallRow(
                2,
                0,
                CallDirection.INCOMING,
                CallBubble(R.drawable.ic_incomingmissedcall, R.string.call_declined)
            ),
            CallRow(
                2,
                1,
                CallDirection.INCOMING,
                CallBubble(R.drawable.ic_incomingvideocallmissed, R.string.call_declined)
            ),
            CallRow(
                2,
                0,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_incomingmissedcall, R.string.call_declined)
            ),
            CallRow(
                2,
                1,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_incomingvideocallmissed, R.string.call_declined)
            ),
            CallRow(
                1,
                0,
                CallDirection.INCOMING,
                CallBubble(R.drawable.ic_incomingmissedcall, R.string.call_missed)
            ),
            CallRow(
                1,
                1,
                CallDirection.INCOMING,
                CallBubble(R.drawable.ic_incomingvideocallmissed, R.string.call_missed)
            ),
            CallRow(
                1,
                0,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_incomingmissedcall, R.string.call_unanswered)
            ),
            CallRow(
                1,
                1,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_incomingvideocallmissed, R.string.call_unanswered)
            ),
            CallRow(
                3,
                0,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_call_failed, R.string.call_failed)
            ),
            CallRow(
                3,
                1,
                CallDirection.OUTGOING,
                CallBubble(R.drawable.ic_videocallfailed, R.string.call_failed)
            )
        )
    }

    enum class CallDirection {
        INCOMING, OUTGOING
    }
    class CallBubble(val icon: Int, val textRef: Int)

    class CallRow(
        val callResult: Int,
        val callType: Int,
        val callDirection: CallDirection,
        private val bubble: CallBubble
    ) {
        /**
         * The bubble stays private, so only its icon is exposed, and its text is reached through
         * getString.
         */
        val icon: Int
            get() = bubble.icon

        @ExperimentalTime
        fun getString(context: Context, duration: Int, ts: Long): String {
            // For a nonzero result, the resource gets two format arguments: the type label first,
            // then the time.
            return if (callResult != 0)
                context.getString(bubble.textRef, callTypeString(context, callType), timestampString(ts))
            else
                "${callTypeString(context, callType)} ${durationString(context, duration)}"
        }

        fun timestampString(ts: Long): String {
            // Date(ts) reads ts as epoch milliseconds, and the 24-hour time is rendered in the
            // device's default time zone.
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            return sdf.format(Date(ts))
        }

        @ExperimentalTime
        fun durationString(context: Context, duration: Int): String {
            val callDuration = duration.seconds
            val seconds = callDuration.inWholeSeconds.toInt()
            // Durations of 0 to 59 give seconds, for example 45 gives 45 sec, and 60 to 3540 give
            // minutes, for example 125 gives 2 min. Everything else, including 3541 to 3599 and
            // negative values, goes to the hours branch, so 3599 gives 0 h 59 min.
            return when (seconds) {
                in 0..59 -> {
                    val remainderSeconds = (callDuration.inWholeSeconds % 60).toInt()
                    context.getString(R.string.call_time_sec, remainderSeconds)
                }
                in 60..3540 -> {
                    val remainderMinutes = (callDuration.inWholeMinutes % 60).toInt()
                    context.getString(R.string.call_time_min, remainderMinutes)
                }
                else -> {
                    // Leftover seconds are dropped: 3725 gives 1 h 2 min.
                    val hours = callDuration.inWholeHours.toInt()
                    val remainderMinutes = (callDuration.inWholeMinutes % 60).toInt()
                    context.getString(R.string.call_time_hours_min, hours, remainderMinutes)
                }
            }
        }

        /**
         * Any nonzero type counts as video, although the table lookup only matches types 0 and 1.
         */
        fun callTypeString(context: Context, callType: Int) =
            if (callType != 0) context.getString(R.string.call_videocall) else context.getString(R.string.call_call)
    }
}
