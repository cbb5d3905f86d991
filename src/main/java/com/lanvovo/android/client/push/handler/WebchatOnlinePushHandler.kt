/*
 * Turns a web session push into a notification: the bundle's access_token and session_id, either
 * of which may be null, go to CloudControl to build it, and NotificationsHelper dispatches it with
 * the constant 3.
 */
package com.lanvovo.android.client.push.handler

import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.notifications.helper.NotificationsHelper
import javax.inject.Inject

class WebchatOnlinePushHandler @Inject constructor(
        private val cloudControl: CloudControl,
        private val notificationsHelper: NotificationsHelper,
        pushHelper: PushHelper
) : BasePushHandler(pushHelper) {

    suspend fun handle(bundle: Bundle): Boolean {
        val token = bundle.getString("access_token")
        val session = bundle.getString("session_id")
        val notification = cloudControl.createWebSessionNotification(token, session)
        notificationsHelper.dispatchNotification(3, notification)
        // Always reports the push as handled, whatever the bundle held.
        return true
    }
}
