package com.lanvovo.nucleus.android.proto.handlers

import com.lanvovo.protocol.nano.Protos

/**
 * EnvelopeHandlers perform work for a received [Protos.Envelope]
 *
 * Only need to implement [handle]
 *
 */
interface EnvelopeHandler {

    /**
     * Called once per received envelope; implementations decide which envelope types they act on.
     */
    fun handle(envelope: Protos.Envelope)
}
