/*
 * Gathers every dependency the chat list adapter pulls through one interface. These are the
 * client, the conversation, contact, registration and media controls, screen navigation, the event
 * bus and the Glide attachment downloader. Each accessor takes no arguments and returns one
 * instance, so a caller can fetch only the services it needs.
 */
package com.lanvovo.android.injection.entrypoints.adapter

import com.lanvovo.android.util.glide.GlideAttachmentDownloader
import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator
import com.lanvovo.tompoes.util.EventBus

interface ChatAdapterEntryPoint {
    fun client(): Client
    fun conversationControl(): ConversationControl
    fun contactControl(): ContactControl
    fun registrationControl(): RegistrationControl
    fun mediaControl(): MediaControl
    fun screenNavigator(): ScreenNavigator
    fun eventBus(): EventBus
    fun glideAttachmentDownloader(): GlideAttachmentDownloader
}
