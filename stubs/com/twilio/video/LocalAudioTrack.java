// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack extends AudioTrack {
    LocalAudioTrack(boolean enabled, String name) {
        super(name, enabled);
    }

    public static LocalAudioTrack create(Context context, boolean enabled, AudioOptions audioOptions) {
        return new LocalAudioTrack(enabled, "microphone");
    }

    public void enable(boolean enable) {
        enabled = enable;
    }

    /**
     * Does nothing here; in Twilio, release frees the track, and the track must not be used after
     * that.
     */
    public void release() {
    }
}
