/*
 * Exposes six singleton-component bindings, including AccountControl, ConversationControl and
 * NotificationsHelper, to a caller that resolves them through Hilt's entry-point accessors. This
 * interface does not reach the CallControl binding that ControlModule builds; it gives only the
 * listed objects.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.notifications.helper.NotificationsHelper

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CallControlEntryPoint {
    fun accountControl(): AccountControl
    fun contactControl(): ContactControl
    fun client(): Client
    fun clientServiceFactory(): ClientServiceFactory
    fun conversationControl(): ConversationControl
    fun notificationsHelper(): NotificationsHelper
}
