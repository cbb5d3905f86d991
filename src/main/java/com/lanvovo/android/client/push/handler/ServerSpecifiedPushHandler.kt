/*
 * Handles server-specified pushes only through the shared notifiable envelope path, with no
 * fallback.
 */
package com.lanvovo.android.client.push.handler

import android.content.Context
import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.notifications.repository.NotificationsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ServerSpecifiedPushHandler @Inject constructor(
    @ApplicationContext context: Context,
    notificationsRepository: NotificationsRepository,
    pushHelper: PushHelper
) : NotifiablePushHandler(context, notificationsRepository, pushHelper) {

    /**
     * Returns true only when an envelope is decoded and the push helper accepts it. A missing or
     * undecodable "base64_content" gives false.
     */
    suspend fun handle(bundle: Bundle): Boolean =
        handleNotifiablePushData(bundle)

}
