/*
 * Default Room.Listener callbacks for reconnection and recording events that only log, so
 * implementers override just the room events they need.
 */
package com.lanvovo.android.call.utils.twilio;

import com.twilio.video.Room;
import com.twilio.video.TwilioException;

import timber.log.Timber;

public interface TwilioRoomListener extends Room.Listener {

    @Override
    default void onReconnecting(Room room,  TwilioException twilioException) {
        // Reconnecting is logged at error level with the exception attached, and the room is
        // concatenated into the message.
        Timber.e(twilioException, "onReconnecting --> " + room);
    }

    @Override
    default void onReconnected(Room room) {
        Timber.d("onReconnected --> " + room);
    }

    @Override
    default void onRecordingStarted(Room room) {
        Timber.d( "onRecordingStarted");
    }

    @Override
    default void onRecordingStopped(Room room) {
        Timber.d( "onRecordingStopped");
    }
}
