/*
 * Handles a delete-notification push the same way as the base envelope path: it decodes the
 * envelope in "base64_content" and gives it to the push helper.
 */
package com.lanvovo.android.client.push.handler

import android.content.Context
import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.notifications.repository.NotificationsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class DeleteNotificationPushHandler @Inject constructor(
    @ApplicationContext context: Context,
    private val notificationsRepository: NotificationsRepository,
    pushHelper: PushHelper
) : BasePushHandler(pushHelper) {

    suspend fun handle(bundle: Bundle): Boolean {
        Timber.d("handleWork() called")
        // Returns the helper's result. A missing or undecodable field gives false, and no other
        // bundle key is read.
        return parseEnvelopeData(bundle.getString("base64_content"))
            ?.let { pushHelper.handleEnvelope(it) }
            ?: false
    }
}
