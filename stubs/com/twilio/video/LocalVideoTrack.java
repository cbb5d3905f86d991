// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {
    LocalVideoTrack(boolean enabled, String name) {
        super(name, enabled);
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer, VideoFormat videoFormat, String name) {
        return new LocalVideoTrack(enabled, name);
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
