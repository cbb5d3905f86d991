/*
 * Provides the calling singletons: CallControl, assembled by its Builder from the application
 * context and the shared EventBus, and CallingManager, which wraps that same CallControl together
 * with the system AudioManager.
 */
package com.lanvovo.android.injection.modules

import android.content.Context
import android.media.AudioManager

import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.call.utils.CallingManager
import com.lanvovo.android.util.EventBus

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ControlModule {
    @Singleton
    @Provides
    fun getCallControl(
        @ApplicationContext context: Context,
        eventBus: EventBus,
    ): CallControl = CallControl.Builder(context, eventBus).build()

    @Singleton
    @Provides
    fun getCallingManager(
        callControl: CallControl,
        audioManager: AudioManager,
    ): CallingManager = CallingManager(
        callControl,
        audioManager,
    )
}
