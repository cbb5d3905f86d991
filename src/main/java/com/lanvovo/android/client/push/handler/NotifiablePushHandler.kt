/*
 * Abstract base for handlers that hold a context and the notifications repository. Its shared
 * method runs the envelope path: it decodes "base64_content" and passes the result to the push
 * helper.
 */
package com.lanvovo.android.client.push.handler

import android.content.Context
import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.injection.entrypoints.workers.PushHandlerEntryPoint
import com.lanvovo.android.notifications.repository.NotificationsRepository
import dagger.hilt.android.EntryPointAccessors

abstract class NotifiablePushHandler(
    protected val context: Context,
    val notificationsRepository: NotificationsRepository,
    pushHelper: PushHelper
) : BasePushHandler(pushHelper) {
    /**
     * Resolved from the application as soon as the handler is constructed, so the application must
     * provide this entry point.
     */
    private val hiltEntryPoint = EntryPointAccessors.fromApplication(context, PushHandlerEntryPoint::class.java)

    /**
     * Returns false when no envelope can be decoded or the helper rejects it, which lets
     * subclasses fall back to other fields.
     */
    suspend fun handleNotifiablePushData(bundle: Bundle): Boolean =
        parseEnvelopeData(bundle.getString("base64_content"))
            ?.let { pushHelper.handleEnvelope(it) }
            ?: false
}
