// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import android.content.Context;

import java.nio.ByteBuffer;

public class LocalDataTrack extends DataTrack {
    LocalDataTrack(String name) {
        super(name, true);
    }

    public static LocalDataTrack create(Context context, DataTrackOptions dataTrackOptions) {
        return new LocalDataTrack(dataTrackOptions.name);
    }

    /** Nobody listens in the stand-in's rooms, so the message goes nowhere. */
    public void send(ByteBuffer messageBuffer) {
    }

    public void release() {
        enabled = false;
    }
}
