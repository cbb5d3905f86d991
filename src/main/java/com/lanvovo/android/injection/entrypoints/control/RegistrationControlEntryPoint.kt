/*
 * Hilt entry point on the singleton component, giving code that Hilt cannot inject the Client,
 * ClientServiceFactory and EnvelopeRepository bindings.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lookups go through the application context.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RegistrationControlEntryPoint {
    fun client(): Client
    fun clientServiceFactory(): ClientServiceFactory
    fun envelopeRepository(): EnvelopeRepository
}
