// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

import tvi.webrtc.VideoSink;

public abstract class VideoTrack extends Track {
    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String name, boolean enabled) {
        super(name, enabled);
    }

    /**
     * Sinks are only stored; no frame is ever delivered to them here, unlike Twilio.
     */
    public synchronized void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public synchronized void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** A copy, so callers may remove sinks while going through it. */
    public synchronized List<VideoSink> getSinks() {
        return new ArrayList<>(sinks);
    }
}
