/*
 * Hilt entry point on the singleton component through which non-injected code obtains the Client,
 * ContactControl and ConversationControl bindings.
 */
package com.lanvovo.android.injection.entrypoints.helper

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.chat.data.repository.ConversationControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Resolved from the application-level graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContactPickerHelperEntryPoint {
    fun client(): Client
    fun contactControl(): ContactControl
    fun conversationControl(): ConversationControl
}
