/*
 * Hilt entry point on the singleton component, letting code that Hilt cannot inject fetch the
 * app-wide ClientServiceFactory and EventBus.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.util.EventBus
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PatientControlEntryPoint {
    fun clientServiceFactory(): ClientServiceFactory
    fun eventBus(): EventBus
}
