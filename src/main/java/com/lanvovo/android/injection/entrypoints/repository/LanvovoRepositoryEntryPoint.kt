/*
 * Supplies Client, ClientServiceFactory, PersistentSettingsRepository and SecurityRepository from
 * the singleton component to a caller resolving them through EntryPointAccessors. Client is
 * CoreModule's scoped instance, so repeated client() calls return the same object.
 */
package com.lanvovo.android.injection.entrypoints.repository

import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LanvovoRepositoryEntryPoint {
    fun client(): Client
    fun clientServiceFactory(): ClientServiceFactory
    fun persistentSettingsRepository(): PersistentSettingsRepository
    fun securityRepository(): SecurityRepository
}
