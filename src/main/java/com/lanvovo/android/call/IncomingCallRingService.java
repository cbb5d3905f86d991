/*
 * Foreground service that rings for the current incoming call. On creation it shows CallControl's
 * incoming-call notification in the foreground, plays the ringtone itself only on releases before
 * Android O, and dispatches a call-started event. With no current call it stops at once. onDestroy
 * leaves the foreground, removes the notification and stops any ringer.
 */
package com.lanvovo.android.call;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.ServiceCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.call.model.CallInfo;
import com.lanvovo.android.call.model.CurrentCall;
import com.lanvovo.android.control.CallControl;
import com.lanvovo.nucleus.android.media.util.audio.AudioUtils;
import com.lanvovo.tompoes.android.util.RingerHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class IncomingCallRingService extends Hilt_IncomingCallRingService {

    /**
     * Set only below Android O and only when a call exists. It stays null otherwise, hence the
     * null check in onDestroy.
     */
    public RingerHelper ringerHelper;

    public @Inject CallControl callControl;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate()");

        CurrentCall currentCall = callControl.getCurrentCall();
        if (currentCall != null) {
            final CallInfo callInfo = currentCall.getCallInfo();
            Notification notification = callControl.createIncomingCallNotification(callInfo);

            startForeground(callInfo.getNotificationId(), notification);

            // From Android O onward no RingerHelper is created here. Older releases play the
            // bundled windbells sound with the calls vibration pattern through the speaker.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                // Only need for old ringer
                Uri ringerUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.windbells);
                this.ringerHelper = new RingerHelper(getApplicationContext(), ringerUri, AudioUtils.VIBRATION_PATTERN_LANVOVO_CALLS);
                this.ringerHelper.setSpeakerOn(true);
                this.ringerHelper.play();
            }

            callControl.dispatchCallStartedEvent(callInfo.getContactId());
        } else {
            Timber.d("Invalid CallInfo...stopping service");
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // instance runs onCreate again and stops itself if no call is current.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy()");
        stopForegroundServiceCompat();
        stopSelf();

        if (this.ringerHelper != null) {
            this.ringerHelper.stop();
        }
        super.onDestroy();
    }

    public void stopForegroundServiceCompat() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }
}
