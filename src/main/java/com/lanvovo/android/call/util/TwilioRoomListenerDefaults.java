/*
 * Static logging bodies for the TwilioRoomListener defaults; they keep no state and write only to
 * the log.
 */
package com.lanvovo.android.call.util;

import androidx.annotation.NonNull;

import com.twilio.video.Room;
import com.twilio.video.TwilioException;

import timber.log.Timber;

final class TwilioRoomListenerDefaults {
    static void onReconnecting(@NonNull TwilioRoomListener roomListener, @NonNull Room room, @NonNull TwilioException twilioException) {
        // Logged at error level with the exception as throwable. The room's toString() is
        // concatenated before Timber is called, even when no tree records it.
        Timber.e(twilioException, "onReconnecting --> " + room);
    }

    static void onReconnected(@NonNull TwilioRoomListener roomListener, @NonNull Room room) {
        Timber.d("onReconnected --> " + room);
    }

    static void onRecordingStarted(@NonNull TwilioRoomListener roomListener, @NonNull Room room) {
        Timber.d("onRecordingStarted");
    }

    static void onRecordingStopped(@NonNull TwilioRoomListener roomListener, @NonNull Room room) {
        Timber.d("onRecordingStopped");
    }
}
