/*
 * Collects six singleton-component bindings (contacts, cloud, Client, chat repository,
 * conversation DAO and persisted settings) for a caller that fetches them through Hilt's
 * EntryPointAccessors instead of constructor injection. The accessors can be called in any order,
 * and scoped bindings return the same instance on each call.
 */
package com.lanvovo.android.injection.entrypoints.control.handler

import com.lanvovo.android.Client
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface EnvelopeHandlerEntryPoint {
    fun contactControl(): ContactControl

    fun cloudControl(): CloudControl

    fun client(): Client

    fun chatRepository(): ChatRepository

    fun conversationDao(): ConversationDao

    fun persistentSettingsRepository(): PersistentSettingsRepository
}
