/*
 * Exchanges small typed InCallMessage protos with the peer over a local data track, using
 * acknowledgements and retries. Each non-ack message is recorded in messageMap by msgId, sent from
 * one background thread and resent until an ack with that id arrives through handleInCallMessage
 * and receivedAck removes it. Incoming non-ack messages are acked first and then turned into
 * CallManager calls. ensureDataTrackInitialized must have created the track before anything can go
 * out, and releaseMediaTracks drops it again.
 */
package com.lanvovo.android.call.util;

import android.content.Context;
import android.os.SystemClock;

import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.call.CallManager;
import com.lanvovo.android.call.model.CurrentCall;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.OnResult;
import com.twilio.video.DataTrackOptions;
import com.twilio.video.LocalDataTrack;

import j$.util.DesugarCollections;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.libsodium.jni.crypto.Random;

import timber.log.Timber;

// message types: 1 = ack, 2 = request switch to video, 3 = video accepted, 4 = video denied
public class TwilioDataClient implements CallManager.InCallMessageHandler {

    public LocalDataTrack localDataTrack;
    /**
     * Outgoing messages still waiting for an ack, keyed by msgId; synchronized because the sending
     * thread reads it while other threads remove entries.
     */
    public final Map<Integer, Protos.VideoCall.InCallMessage> messageMap = DesugarCollections.synchronizedMap(new HashMap<>());
    public final CallManager callManager;
    public final Random random;
    /**
     * A single thread handles all sends, so messages go out in order, and a message waiting for
     * its ack delays every message queued after it, acks included.
     */
    public final ExecutorService executorService;

    public TwilioDataClient(CallManager callManager) {
        this.callManager = callManager;
        this.random = new Random();
        this.executorService = Executors.newSingleThreadExecutor();
    }

    public synchronized boolean ensureDataTrackInitialized(Context context) {
        Timber.d("ensureDataTrackInitialized() called.");
        if (localDataTrack == null) {
            localDataTrack = LocalDataTrack.create(context, new DataTrackOptions.Builder().name("in_call_messages").build());
        }
        boolean success = localDataTrack != null;
        Timber.d("ensureDataTrackInitialized() ended with %s", success ? "SUCCESS" : "FAIL");
        return success;
    }

    public synchronized LocalDataTrack getLocalDataTrack() {
        return localDataTrack;
    }

    public void send(int type) {
        send(type, null);
    }

    public void send(int type, OnResult<Boolean> onSendResult) {
        Protos.VideoCall.InCallMessage inCallMessage = newtInCallMessage(type);
        send(inCallMessage, onSendResult);
    }

    public void send(Protos.VideoCall.InCallMessage inCallMessage, OnResult<Boolean> onSendResult) {
        Timber.d(" send() called with inCallMessage: %s", inCallMessage);
        final long delay;
        final int maxRetryCount;
        // Worked case for a video request: wait 1000 ms, send, wait 2000 ms; if still not acked,
        // send a second time and wait again, then stop, for at most 2 attempts and about 5 s. An
        // ack (type 1) skips the delay, and the do-while body runs exactly once.
        if (inCallMessage.type > 1) {
            messageMap.put(inCallMessage.msgId, inCallMessage);
            delay = 1000;
            maxRetryCount = 2;
        } else { //for ack don't wait
            delay = -1;
            maxRetryCount = -1;
        }
        executorService.execute(() -> {
            if (delay > 0) {
                Timber.d("preparing to send...initialDelay: %d", delay);
                SystemClock.sleep(delay);
            }
            int count = 0;
            ByteBuffer messageBuffer = ByteBuffer.wrap(MessageNano.toByteArray(inCallMessage));
            do {
                Timber.d("sending...count: %d, maxRetryCount: %d", ++count, maxRetryCount);
                // A failed send skips the ack wait, so the next attempt follows at once.
                if (sendData(messageBuffer)) {
                    Timber.d("sent");
                    SystemClock.sleep(2000); //wait for ACK
                }
                //if it is not in outgoing map it means it was ack'ed
            } while (messageMap.containsKey(inCallMessage.msgId) && count < maxRetryCount);
            if (onSendResult != null) {
                // Success means the id is absent from the map; messages of type 1 or lower are
                // never added, so they report success unless the same id happens to be pending.
                boolean senResultSuccess = !messageMap.containsKey(inCallMessage.msgId);
                Timber.d("Message was ack'ed %s after %d attempts", senResultSuccess ? "SUCCESSFULLY" : "UNSUCCESSFULLY", count);
                onSendResult.onFinish(senResultSuccess);
            }
        });
    }

    /**
     * Returns false, without throwing, when the track is missing or disabled or its send throws,
     * and the loop then counts that as an attempt.
     */
    public final boolean sendData(ByteBuffer messageBuffer) {
        try {
            LocalDataTrack localDataTrack = getLocalDataTrack();
            if (localDataTrack != null
                    && localDataTrack.isEnabled()) {
                localDataTrack.send(messageBuffer);
                return true;
            }
        } catch (Exception e) {
            Timber.e(e, "error sending data");
        }
        return false;
    }

    public void receivedAck(int msgId) {
        Timber.d("receivedAck() called with msgId: %d", msgId);
        messageMap.remove(msgId);
    }

    public void sendAck(int msgId) {
        Timber.d("sendAck() called with msgId: %d", msgId);
        Protos.VideoCall.InCallMessage ack = newtInCallMessage(1, msgId);
        send(ack, null);
    }

    public void acceptVideo() {
        Timber.d("acceptVideo() called");
        send(3);
    }

    public void denyVideo() {
        Timber.d("denyVideo() called");
        send(4);
    }

    public void requestSwitchToVideo(OnResult<Boolean> onSendResult) {
        Timber.d("requestSwitchToVideo() called");
        send(2, onSendResult);
    }

    @Override
    public void handleInCallMessage(Protos.VideoCall.InCallMessage inCallMessage) {
        Timber.d("handleInCallMessage: %s", inCallMessage);
        CurrentCall currentCall = callManager.getCurrentCall();
        if (inCallMessage.type == 1) {
            receivedAck(inCallMessage.msgId);
        } else {
            // The ack goes out before the message is acted on; types other than 2, 3 and 4 are
            // acked and otherwise ignored.
            sendAck(inCallMessage.msgId);
            switch (inCallMessage.type) {
                case 2:
                    // If video is already on, the request is answered with an acceptance at once
                    // instead of being passed to CallManager.
                    if (currentCall.isVideoActive()) {
                        send(3);
                    } else {
                        callManager.requestSwitchToVideoCall();
                    }
                    break;
                case 4:
                    callManager.setVideoModeRequested(false);
                    // Clears the video flag that observers of CurrentCall see.
                    currentCall.getVideoActiveLiveData().setValue(Boolean.FALSE);
                    break;
                case 3:
                    callManager.switchToVideo();
                    break;
            }
        }
    }

    public synchronized void releaseMediaTracks() {
        if (localDataTrack != null) {
            localDataTrack.release();
            localDataTrack = null;
        }
    }

    public Protos.VideoCall.InCallMessage newtInCallMessage(int type) {
        return newtInCallMessage(type, generateMsgId());
    }

    public Protos.VideoCall.InCallMessage newtInCallMessage(int type, int msgId) {
        Protos.VideoCall.InCallMessage request = new Protos.VideoCall.InCallMessage();
        request.type = type;
        request.msgId = msgId;
        return request;
    }

    /**
     * Builds an int from 4 random bytes, the first byte lowest: bytes 01 02 03 04 give 0x04030201.
     * Any int can result, negative values included.
     */
    public int generateMsgId() {
        byte[] bytes = random.randomBytes(4);
        return (bytes[3] & 0xFF) << 24 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[1] & 0xFF) << 8 |
                (bytes[0] & 0xFF);
    }
}
