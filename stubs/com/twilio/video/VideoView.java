// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

/** Shows a video track; the stand-in gets no frames, so it stays blank. */
public class VideoView extends View implements VideoSink {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearImage() {
        invalidate();
    }
}
