/*
 * Receives binary messages on a remote data track, parses each one as
 * Protos.VideoCall.InCallMessage, and passes every message that parses to the handler given at
 * construction, such as TwilioDataClient.
 */
package com.lanvovo.android.call.utils.listeners;

import com.lanvovo.protocol.Protos;
import com.twilio.video.RemoteDataTrack;

import java.nio.ByteBuffer;

import timber.log.Timber;

public class InCallMessageListener implements RemoteDataTrack.Listener {
    public final InCallMessageHandling inCallMessageHandler;

    public InCallMessageListener(InCallMessageHandling inCallMessageHandler) {
        this.inCallMessageHandler = inCallMessageHandler;
    }


    @Override
    public void onMessage(RemoteDataTrack remoteDataTrack, ByteBuffer messageBuffer) {
        Timber.d("onMessage: remoteDataTrack: %s, messageBuffer: %s", remoteDataTrack, messageBuffer);
        Protos.VideoCall.InCallMessage inCallMessage = null;
        // Only array-backed buffers are parsed; a direct buffer leaves the message null, so
        // nothing reaches the handler.
        if (messageBuffer.hasArray()) {
            final byte[] messageByteArray = messageBuffer.array();
            try {
                inCallMessage = Protos.VideoCall.InCallMessage.parseFrom(messageByteArray);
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
    public void onMessage(RemoteDataTrack remoteDataTrack, String s) {
        Timber.d(" onMessage: remoteDataTrack: %s, message: %s", remoteDataTrack, s);
    }
}
