/*
 * Gives code not created by Hilt the one EventBus and the one Client that CoreModule scopes as
 * singletons.
 */
package com.lanvovo.android.injection.entrypoints.ui

import com.lanvovo.android.Client
import com.lanvovo.android.util.EventBus

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UiEntryPoint {
    fun eventBus(): EventBus
    fun client(): Client
}
