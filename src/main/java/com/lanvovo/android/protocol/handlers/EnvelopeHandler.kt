/*
 * Suspend contract for envelope handlers; callers may omit sendTimestamp, which defaults to null.
 */
package com.lanvovo.android.protocol.handlers

import com.lanvovo.protocol.Protos

interface EnvelopeHandler {

    suspend fun handle(envelope: Protos.Envelope, sendTimestamp: Int? = null)

}
