/*
 * Gathers five singleton-component bindings that a caller obtains through EntryPointAccessors
 * instead of constructor injection. Each accessor returns whatever its binding yields; client()
 * gives CoreModule's single Client, already passed through postConstruct.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.repository.LanvovoRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AccountControlEntryPoint {
    fun client(): Client
    fun cloudControl(): CloudControl
    fun clientServiceFactory(): ClientServiceFactory
    fun contactControl(): ContactControl
    fun lanvovoRepository(): LanvovoRepository
}
