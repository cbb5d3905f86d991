/*
 * Starts a cloud sync when an envelope of type CLOUD_NEW_ENTRY arrives and ignores every other
 * type. It reads cloudControl from hiltEntryPoint, so postConstruct must already have run.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import timber.log.Timber

class CloudEnvelopeHandler @Inject constructor(context: Context) : BaseEnvelopeHandler(context) {
    override suspend fun handle(envelope: Protos.Envelope, sendTimestamp: Int?) {

        Timber.d("handle() called")

        when (envelope.type) {

            Protos.Envelope.Type.CLOUD_NEW_ENTRY -> {
                Timber.d("syncWithCloud...from envelope handling" )
                hiltEntryPoint.cloudControl().syncWithCloud()
            }
            else -> { }
        }
    }
}
