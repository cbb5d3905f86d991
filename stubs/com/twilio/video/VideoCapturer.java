// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

/** A source of camera frames; the stand-in makes none. */
public interface VideoCapturer {
    void dispose();
}
