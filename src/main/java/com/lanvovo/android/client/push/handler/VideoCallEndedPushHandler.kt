/*
 * Handles a call-ended push. The envelope path is tried first; if it yields false, the call
 * controller is told the call ended, using the sender id from the bundle.
 */
package com.lanvovo.android.client.push.handler

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.client.push.helper.PushHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

open class VideoCallEndedPushHandler @Inject constructor(
    @ApplicationContext context: Context,
    private val callControl: CallControl,
    pushHelper: PushHelper
) : BasePushHandler(pushHelper) {

    open suspend fun handle(bundle: Bundle): Boolean {
        val withEnvelope = handleEnvelope(bundle)
        if (withEnvelope) return true

        val senderId = bundle.getString("sender_id")
        // A missing or empty sender_id gives -1 as the caller id. A non-numeric value throws
        // NumberFormatException.
        val callerId: Long = if (!TextUtils.isEmpty(senderId)) senderId!!.toLong() else -1L

        callControl.handleCallEnded(callerId, null)
        return true
    }
}
