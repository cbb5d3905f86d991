/*
 * Bundles ConversationControl, MediaControl and NotificationsChannelsHelper from the singleton
 * component, so one EntryPointAccessors lookup yields all three; scoped bindings come back as the
 * same instance on each call.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ControlsEntryPoint {
    fun conversationControl(): ConversationControl
    fun mediaControl(): MediaControl
    fun notificationsChannelsHelper(): NotificationsChannelsHelper
}
