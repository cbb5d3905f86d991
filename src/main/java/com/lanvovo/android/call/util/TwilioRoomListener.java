/*
 * Narrows the Twilio Room.Listener. Connection outcome, disconnection and participant join and
 * leave stay abstract and are re-declared with @Override. Reconnecting, reconnected and both
 * recording callbacks default to logging helpers in TwilioRoomListenerDefaults, which receive this
 * listener.
 */
package com.lanvovo.android.call.util;

import androidx.annotation.NonNull;

import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;

public interface TwilioRoomListener extends Room.Listener {

    @Override
    void onConnected(@NonNull Room room);

    @Override
    void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException);

    @Override
    default void onReconnecting(@NonNull Room room, @NonNull TwilioException twilioException) {
        TwilioRoomListenerDefaults.onReconnecting(this, room, twilioException);
    }

    @Override
    default void onReconnected(@NonNull Room room) {
        TwilioRoomListenerDefaults.onReconnected(this, room);
    }

    @Override
    void onDisconnected(@NonNull Room room, TwilioException twilioException);

    @Override
    void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant);

    @Override
    void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant);

    @Override
    default void onRecordingStarted(@NonNull Room room) {
        TwilioRoomListenerDefaults.onRecordingStarted(this, room);
    }

    @Override
    default void onRecordingStopped(@NonNull Room room) {
        TwilioRoomListenerDefaults.onRecordingStopped(this, room);
    }

}
