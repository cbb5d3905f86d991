/*
 * Handles the decline broadcast from the incoming-call notification by shutting the current call
 * down and, 300 ms later on the handler's looper, dispatching a call-ended event for that contact.
 * Broadcasts that arrive within 2 seconds of the previous one are dropped.
 */
package com.lanvovo.android.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.lanvovo.android.call.data.repository.ACTION_INCOMING_CALL_DECLINE
import com.lanvovo.android.call.data.repository.CallControl
import timber.log.Timber

class IncomingCallHandlerReceiver(
    private val callControl: CallControl,
    private val handler: Handler = Handler(Looper.getMainLooper())
) :
    BroadcastReceiver() {

    /**
     * -1 lets the first broadcast always pass the time check.
     */
    private var lastAnswerTime: Long = -1

    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive() called with intent: $intent")
        val now = System.currentTimeMillis()
        // lastAnswerTime is updated even for dropped broadcasts, so with taps at 0, 1500 and 3000
        // ms only the first is handled, since each gap is under 2000.
        if ((now - lastAnswerTime) > 2000) { //prevents double handling
            Timber.d("onReceive() answered")
            when (intent.action) {
                ACTION_INCOMING_CALL_DECLINE -> {
                    // Captured before shutdown runs; -1 when there is no current call.
                    val contactId = callControl.currentCall?.callInfo?.contactId ?: -1L
                    // send decline call action to stop alerting
                    callControl.shutdown(true)
                    //and generate ended event
                    handler.postDelayed({
                        // Runs 300 ms after shutdown on the handler's looper, by default the main
                        // one.
                        callControl.dispatchCallEndedEvent(contactId)
                    }, 300)
                }
            }
        }
        lastAnswerTime = now
    }
}
