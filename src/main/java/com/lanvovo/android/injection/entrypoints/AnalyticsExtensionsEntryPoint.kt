/*
 * Hilt entry point that gives non-injected code the singleton Client.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.Client
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsExtensionsEntryPoint {
    fun client(): Client
}
