/*
 * Exposes persisted settings, the shared Client and the single EventBus from the singleton
 * component; Client and EventBus are both @Singleton in CoreModule, so every caller sees one
 * instance of each.
 */
package com.lanvovo.android.injection.entrypoints.repository

import com.lanvovo.android.Client
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.EventBus

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NotificationsRepositoryEntryPoint {
    fun persistentSettingsRepository(): PersistentSettingsRepository
    fun client(): Client
    fun eventBus(): EventBus
}
