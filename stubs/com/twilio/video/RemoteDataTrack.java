// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import java.nio.ByteBuffer;

public class RemoteDataTrack extends DataTrack {
    private Listener listener;

    RemoteDataTrack(String name) {
        super(name, true);
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * The stored listener is never called here, since this stub delivers no messages.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMessage(RemoteDataTrack remoteDataTrack, ByteBuffer messageBuffer);

        void onMessage(RemoteDataTrack remoteDataTrack, String message);
    }
}
