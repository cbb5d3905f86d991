package com.lanvovo.android.client.push.handler

import android.os.Bundle
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import timber.log.Timber

/**
 * All "call_*" related messages are handled by this class
 *
 * @property callControl handles all call_* related operations
 */
open class VideoCallPushHandler @Inject constructor(
        private val callControl: CallControl,
        pushHelper: PushHelper
) : BasePushHandler(pushHelper) {

    /**
     * Returns true on both paths, so the push is treated as consumed even when it falls back to
     * the flat call fields.
     */
    suspend fun handle(bundle: Bundle): Boolean {
        // Only the keys are logged, the bundle carries an access token
        Timber.d("handleCall() called with: %s", bundle.keySet())
        if (!handleEnvelope(bundle)) {
            // A missing sender_id becomes -1, but a non-numeric one makes toLong throw
            // NumberFormatException.
            val peerId = bundle.getString("sender_id")?.toLong() ?: -1L
            val peerName = bundle.getString("sender_name") ?: ""
            val jwtToken = bundle.getString("access_token") ?: ""
            val channel = bundle.getString("room_id") ?: ""
            // The call is always started as a voice call, whatever the push carries.
            callControl.handleCallStarted(
                    peerId,
                    peerName,
                    Protos.VideoCall.CallType.VOICE_CALL,
                    channel,
                    jwtToken
            )
        }
        return true
    }
}
