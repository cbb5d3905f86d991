/*
 * Hilt entry point on the singleton component that gives code outside Hilt injection the Client,
 * ClientServiceFactory and ConversationControl bindings.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.chat.data.repository.ConversationControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Because it is installed in SingletonComponent, lookups go through the application context.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PersistentSettingsControlEntryPoint {
    fun client(): Client
    fun clientServiceFactory(): ClientServiceFactory
    fun conversationControl(): ConversationControl
}
