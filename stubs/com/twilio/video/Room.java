// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Room {
    public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    private final String name;
    private final String sid = "RM" + UUID.randomUUID().toString().replace("-", "");
    private final Listener listener;
    private final LocalParticipant localParticipant;
    private State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.name = options.roomName;
        this.listener = listener;
        this.localParticipant = new LocalParticipant();
    }

    void connect() {
        if (state == State.CONNECTING) {
            state = State.CONNECTED;
            listener.onConnected(this);
        }
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public synchronized State getState() {
        return state;
    }

    public LocalParticipant getLocalParticipant() {
        return state == State.CONNECTED ? localParticipant : null;
    }

    /**
     * Always a new empty list, since no participant ever joins a room in this stub.
     */
    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>();
    }

    /**
     * Calls onDisconnected at once, on the caller's thread, with a null exception; Twilio reports
     * the disconnect later through the listener.
     */
    public void disconnect() {
        if (state != State.DISCONNECTED) {
            state = State.DISCONNECTED;
            listener.onDisconnected(this, null);
        }
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
