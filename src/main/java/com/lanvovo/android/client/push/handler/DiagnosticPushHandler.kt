/*
 * Forwards diagnostic push bundles unchanged to collectors through a shared flow, without decoding
 * any envelope.
 */
package com.lanvovo.android.client.push.handler

import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DiagnosticPushHandler @Inject constructor(pushHelper: PushHelper) : BasePushHandler(pushHelper) {
    /**
     * The flow has no replay and no buffer. Emit suspends until each current subscriber has taken
     * the bundle, and a bundle emitted while no one subscribes is dropped.
     */
    private val _diagnosticPushDataSharedFlow = MutableSharedFlow<Bundle>()
    val diagnosticPushDataFlow: SharedFlow<Bundle> = _diagnosticPushDataSharedFlow.asSharedFlow()

    suspend fun handle(bundle: Bundle): Boolean {
        _diagnosticPushDataSharedFlow.emit(bundle)
        // Reports success once the emit returns.
        return true
    }
}
