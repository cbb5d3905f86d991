/*
 * Receives messages on a remote data track and turns binary ones into InCallMessage protos for the
 * handler given at construction; text messages are only logged.
 */
package com.lanvovo.android.call.util;

import com.lanvovo.android.call.CallManager;
import com.lanvovo.protocol.nano.Protos;
import com.twilio.video.RemoteDataTrack;

import java.nio.ByteBuffer;

import timber.log.Timber;

public class InCallMessageListener implements RemoteDataTrack.Listener {
    public final CallManager.InCallMessageHandler inCallMessageHandler;

    public InCallMessageListener(CallManager.InCallMessageHandler inCallMessageHandler) {
        this.inCallMessageHandler = inCallMessageHandler;
    }

    @Override
    public void onMessage(RemoteDataTrack remoteDataTrack, ByteBuffer messageBuffer) {
        Timber.d("onMessage: remoteDataTrack: %s, messageBuffer: %s", remoteDataTrack, messageBuffer);
        Protos.VideoCall.InCallMessage inCallMessage = null;
        // Only array-backed buffers are parsed; a direct buffer, or bytes that fail to parse,
        // leave inCallMessage null, and the message is logged and dropped without reaching the
        // handler.
        if (messageBuffer.hasArray()) {
            try {
                inCallMessage = Protos.VideoCall.InCallMessage.parseFrom(messageBuffer.array());
            } catch (Exception e) {
                Timber.e(e, " Error parsing InCallMessage data");
            }
        }
        Timber.d(" inCallMessage: %s", inCallMessage);
        if (inCallMessage != null) {
            inCallMessageHandler.handleInCallMessage(inCallMessage);
        }
    }

    @Override
    public void onMessage(RemoteDataTrack remoteDataTrack, String message) {
        // Text messages never reach the handler.
        Timber.d(" onMessage: remoteDataTrack: %s, message: %s", remoteDataTrack, message);
    }
}
