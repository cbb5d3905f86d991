/*
 * Handles the answer and decline actions for an incoming call. Answering opens the call screen for
 * the current call with an auto-answer flag. Declining shuts down CallControl and reports the call
 * ended on the handler after a delay. A broadcast arriving within two seconds of the previous one
 * is ignored.
 */
package com.lanvovo.android.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanvovo.android.call.model.CurrentCall;
import com.lanvovo.android.control.CallControl;

import timber.log.Timber;

public class IncomingCallHandlerReceiver extends BroadcastReceiver {
    public final CallControl callControl;
    public final Handler handler;
    public long lastAnswerTime = -1;

    public IncomingCallHandlerReceiver(CallControl callControl) {
        this(callControl, new Handler(Looper.getMainLooper()));
    }

    public IncomingCallHandlerReceiver(CallControl callControl, Handler handler) {
        this.callControl = callControl;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive() called with intent: " + intent);
        long now = System.currentTimeMillis();
        // With a broadcast at 0 ms, one at 1500 ms is ignored. Because lastAnswerTime is still
        // updated below, a third at 3000 ms is only 1500 ms after that one and is ignored too.
        if (now - lastAnswerTime > 2000) {
            Timber.d("onReceive() answered");
            CurrentCall currentCall = callControl.getCurrentCall();
            if ("ACTION_INCOMING_CALL_ANSWER".equals(intent.getAction())) {
                // answer Call
                if (currentCall != null) {
                    Intent newCallIntent = callControl.getOpenCallInfoIntent(currentCall.getCallInfo());
                    newCallIntent.putExtra("PARAM_AUTO_ANSWER", true);
                    // This flag is needed because the activity is started from the receiver's
                    // Context, which is not an Activity.
                    newCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newCallIntent);
                }
            } else if ("ACTION_INCOMING_CALL_DECLINE".equals(intent.getAction())) {
                // reject Call
                Long contactId = null;
                if (currentCall != null) {
                    // The id is read before shutdown so it is kept for the delayed event. It stays
                    // null if no call was active.
                    contactId = currentCall.getCallInfo().getContactId();
                }
                callControl.shutdown(true);
                // dispatch the call ended event after a short delay
                Long finalContactId = contactId;
                handler.postDelayed(() ->
                        callControl.dispatchCallEndedEvent(finalContactId), 300);
            }
        }
        lastAnswerTime = now;
    }
}
