package com.lanvovo.android.call.utils.listeners

import com.lanvovo.protocol.Protos

/**
 * Provides handling of incoming [InCallMessage]s
 */
interface InCallMessageHandling  {

    /**
     * Handle incoming [message]
     *
     * @param message Incoming [InCallMessage]
     */
    fun handleInCallMessage(message: Protos.VideoCall.InCallMessage)
}
