/*
 * Checks the icon and text that CallRowHelper.getIconAndString picks for a call payload. call()
 * builds a CallInfoPayload in which only the result, the call type and the length vary. The third
 * argument of getIconAndString is true for the call that gets the outgoing icon and false for the
 * one that gets the incoming icon, and the fourth is the time shown for a missed call.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.CallInfoPayload
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.Protos.VideoCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The chat's call rows: an answered call shows its type and length, a missed one its time. */
@RunWith(RobolectricTestRunner::class)
class CallRowHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * forNumber maps the raw result number to its protocol enum entry: 0 is asserted as answered
     * and 1 as missed. The two strings stay empty.
     */
    private fun call(result: Int, type: VideoCall.CallType, seconds: Int = 0) = CallInfoPayload(
        Envelope.CallInfoPayload.CallInfoType.forNumber(0), type, "", "", seconds,
        Envelope.CallInfoPayload.CallResult.forNumber(result)
    )

    @Test
    fun answeredCallShowsTypeAndMinutes() {
        val (icon, text) = CallRowHelper().getIconAndString(call(0, VideoCall.CallType.VIDEO_CALL, 125), context, true, 0)
        assertEquals(R.drawable.ic_outgoingvideocall, icon)
        // 125 seconds reaches the minutes string as 2, and the text is the call type's name, a
        // space, then that string.
        assertEquals(context.getString(R.string.call_videocall) + " " + context.getString(R.string.call_time_min, 2), text)
    }

    @Test
    fun missedIncomingCallShowsItsTime() {
        val ts = 1_700_000_000_000L
        val (icon, text) = CallRowHelper().getIconAndString(call(1, VideoCall.CallType.VOICE_CALL), context, false, ts)
        assertEquals(R.drawable.ic_incomingmissedcall, icon)
        // The expected time is formatted as HH:mm in the default locale and time zone, so the test
        // does not depend on the zone it runs in.
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(ts))
        assertEquals(context.getString(R.string.call_missed, context.getString(R.string.call_call), time), text)
    }
}
