/*
 * Exchanges small protobuf control messages with the remote party over one LocalDataTrack, mainly
 * to negotiate switching a call to video. Outgoing messages go out on a single worker thread;
 * types numbered above ACK are kept in messageMap under a random id and retried until
 * handleInCallMessage sees the matching ACK and receivedAck removes them. Incoming non-ACK
 * messages are acknowledged first and then acted on through CallingManager. Sends succeed only
 * between ensureDataTrackInitialized() and releaseMediaTracks().
 */
package com.lanvovo.android.call.utils.twilio;

import android.content.Context;
import android.os.SystemClock;

import com.lanvovo.android.call.data.model.CurrentCall;
import com.lanvovo.android.call.utils.CallingManager;
import com.lanvovo.android.call.utils.listeners.InCallMessageHandling;
import com.lanvovo.android.util.OnResult;
import com.lanvovo.protocol.Protos;
import com.twilio.video.DataTrackOptions;
import com.twilio.video.LocalDataTrack;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.libsodium.jni.crypto.Random;

import timber.log.Timber;

/**
 * Used for exchanging data via {@link LocalDataTrack}
 */

public class TwilioDataClient implements InCallMessageHandling {

    public final CallingManager callManager;
    public LocalDataTrack localDataTrack;

    /**
     * Written by send() and receivedAck() and polled by the worker thread, hence the synchronized
     * wrapper.
     */
    public final Map<Integer, Protos.VideoCall.InCallMessage> messageMap = Collections.synchronizedMap(new HashMap<>());
    public final Random random;
    /**
     * One worker thread means messages go out in order, and a tracked message's waits of up to
     * five seconds delay every message queued after it, ACKs included.
     */
    public final ExecutorService executorService;

    public TwilioDataClient(CallingManager callManager) {
        this.callManager = callManager;
        this.random = new Random();
        this.executorService = Executors.newSingleThreadExecutor();
    }

    public synchronized boolean ensureDataTrackInitialized(Context context) {
        Timber.d("ensureDataTrackInitialized() called.");
        if (localDataTrack == null) {
            localDataTrack = LocalDataTrack.create(context,
                    new DataTrackOptions.Builder()
                            .name("in_call_messages")
                            .build());
        }
        // Reports whether a track exists afterwards; if create returned null, a later call tries
        // again.
        final boolean isDataTrackInitialized = localDataTrack != null;
        Timber.d("ensureDataTrackInitialized() ended with %s", isDataTrackInitialized ? "SUCCESS" : "FAIL");
        return isDataTrackInitialized;
    }

    /*
     * Get the local data track used by the local participant to send data in the Room
     */
    public synchronized LocalDataTrack getLocalDataTrack() {
        return localDataTrack;
    }

    public void send(Protos.VideoCall.InCallMessage.InCallMessageType type) {
        send(type, null);
    }

    public void send(Protos.VideoCall.InCallMessage.InCallMessageType type, OnResult callBack) {
        send(newtInCallMessage(type), callBack);
    }

    public void send(final Protos.VideoCall.InCallMessage inCallMessage, final OnResult callBack) {
        Timber.d(" send() called with inCallMessage: %s", inCallMessage);

        // With these -1 defaults the message is sent once without waiting, because the do-while
        // body runs once and 1 < -1 is false.
        long initialDelay = -1;
        int maxAttempts = -1;

        // Only types whose protobuf number is above ACK's are tracked and retried; ACK itself goes
        // out once and is not tracked.
        if (inCallMessage.getType().getNumber() > Protos.VideoCall.InCallMessage.InCallMessageType.ACK.getNumber()) {
            messageMap.put(inCallMessage.getMsgId(), inCallMessage);
            initialDelay = TimeUnit.SECONDS.toMillis(1);
            maxAttempts = 2;
        }
        final long finalInitialDelays = initialDelay;
        final int finalMaxAttempts = maxAttempts;

        executorService.execute(() -> {
            if (finalInitialDelays > 0) {
                Timber.d("preparing to send...initialDelay: %d", finalInitialDelays);
                SystemClock.sleep(finalInitialDelays);
            }
            final ByteBuffer messageByteBuffer = ByteBuffer.wrap(inCallMessage.toByteArray());
            int count = 0;
            // Tracked case: wait 1 s, send (count 1), wait 2 s; if the id was removed meanwhile,
            // stop; otherwise send again (count 2), wait 2 s and stop, since 2 is not below 2.
            do {
                Timber.d("sending...count: %d, maxRetryCount: %d", ++count, finalMaxAttempts);
                final boolean sent = sendData(messageByteBuffer);
                // A failed sendData skips the two-second wait, so the next attempt follows at
                // once.
                if (sent) {
                    Timber.d("sent");
                    SystemClock.sleep(TimeUnit.SECONDS.toMillis(2));
                }
                if (!messageMap.containsKey(inCallMessage.getMsgId())) {
                    // The message was ack'ed!
                    break;
                }
            } while (count < finalMaxAttempts);

            // Delivery is judged only by whether the id is absent from messageMap, and the
            // callback runs on the worker thread.
            if (callBack != null) {
                final boolean isDelivered = !messageMap.containsKey(inCallMessage.getMsgId());
                Timber.d("Message was ack'ed %s after %d attempts", isDelivered ? "SUCCESSFULLY" : "UNSUCCESSFULLY", count);
                callBack.onFinish(isDelivered);
            }
        });
    }

    /**
     * True means the bytes were handed to an enabled track, not that the peer received them; a
     * missing or disabled track, or a thrown exception, gives false.
     */
    public final boolean sendData(ByteBuffer messageByteBuffer) {
        try {
            final LocalDataTrack localDataTrack = this.getLocalDataTrack();
            if (localDataTrack != null && localDataTrack.isEnabled()) {
                localDataTrack.send(messageByteBuffer);
                return true;
            }
        } catch (Exception e) {
            Timber.e(e, "error sending data");
        }
        return false;
    }

    public void receivedAck(int msgId) {
        Timber.d("receivedAck() called with msgId: %d", msgId);
        // Removing the id ends send()'s retry loop early and makes its callback report true; an
        // unknown id changes nothing.
        messageMap.remove(msgId);
    }

    public void sendAck(int msgId) {
        Timber.d("sendAck() called with msgId: %d", msgId);
        send(newtInCallMessage(Protos.VideoCall.InCallMessage.InCallMessageType.ACK, msgId), null);
    }


    public void acceptVideo() {
        Timber.d("acceptVideo() called");
        send(Protos.VideoCall.InCallMessage.InCallMessageType.ACCEPT_VIDEO);
    }

    public void denyVideo() {
        Timber.d("denyVideo() called");
        send(Protos.VideoCall.InCallMessage.InCallMessageType.DENY_VIDEO);
    }

    @Override
    public void handleInCallMessage(Protos.VideoCall.InCallMessage inCallMessage) {
        Timber.d("handleInCallMessage: %s", inCallMessage);
        final CurrentCall currentCall = this.callManager.getCurrentCall();
        if (inCallMessage.getType() == Protos.VideoCall.InCallMessage.InCallMessageType.ACK) {
            receivedAck(inCallMessage.getMsgId());
        } else {
            // Every non-ACK message, even a type handled nowhere below, is acknowledged with its
            // own id before being acted on; a repeated message is acknowledged and handled again.
            sendAck(inCallMessage.getMsgId());
            if (inCallMessage.getType() == Protos.VideoCall.InCallMessage.InCallMessageType.REQUEST_VIDEO) {
                // If video is already active, the request is answered with ACCEPT_VIDEO directly,
                // bypassing requestSwitchToVideoCall().
                if (currentCall.isVideoActive()) {
                    // already switched to video call, tell remote party
                    send(Protos.VideoCall.InCallMessage.InCallMessageType.ACCEPT_VIDEO);
                } else {
                    callManager.requestSwitchToVideoCall();
                }
            } else if (inCallMessage.getType() == Protos.VideoCall.InCallMessage.InCallMessageType.ACCEPT_VIDEO) {
                this.callManager.switchToVideo();
            } else if (inCallMessage.getType() == Protos.VideoCall.InCallMessage.InCallMessageType.DENY_VIDEO) {
                this.callManager.setVideoModeRequested(false);
                currentCall.setVideoActive(false);
            }
        }
    }

    public void requestSwitchToVideo(OnResult callBack) {
        Timber.d("requestSwitchToVideo() called");
        // The callback reports only that the request was acknowledged; acceptance comes as a
        // separate ACCEPT_VIDEO or DENY_VIDEO message handled in handleInCallMessage.
        send(Protos.VideoCall.InCallMessage.InCallMessageType.REQUEST_VIDEO, callBack);
    }

    /*
     * Release the local data track used by the local participant
     */
    public synchronized void releaseMediaTracks() {
        // Nulling the field makes sendData() return false until ensureDataTrackInitialized()
        // builds a new track.
        if (localDataTrack != null) {
            localDataTrack.release();
            localDataTrack = null;
        }
    }

    public Protos.VideoCall.InCallMessage newtInCallMessage(Protos.VideoCall.InCallMessage.InCallMessageType type) {
        return newtInCallMessage(type, generateMsgId());
    }

    public Protos.VideoCall.InCallMessage newtInCallMessage(Protos.VideoCall.InCallMessage.InCallMessageType type, int msgId) {
        return Protos.VideoCall.InCallMessage.newBuilder()
                .setType(type)
                .setMsgId(msgId)
                .build();
    }

    /**
     * Generates a random signed int32
     */
    public int generateMsgId() {
        byte[] bytes = random.randomBytes(4);
        // Packs four random bytes little-endian, masking each with 0xFF against sign extension:
        // {0x01, 0x02, 0x03, 0x04} gives 0x04030201, and a top byte of 0x80 or more gives a
        // negative id.
        return (bytes[3] & 0xFF) << 24 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[1] & 0xFF) << 8 |
                bytes[0] & 0xFF;
    }
}
