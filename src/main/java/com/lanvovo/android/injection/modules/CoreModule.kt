/*
 * Provides the core bindings: Client, the process lifecycle owner, SharedPreferences, EventBus, a
 * storage strategy, an application coroutine scope and AudioManager. Client needs
 * SharedPreferences and EventBus, so Dagger builds those first. Every binding here except
 * SharedPreferences is @Singleton.
 */
package com.lanvovo.android.injection.modules

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.lanvovo.android.Client
import com.lanvovo.android.persistence.strategy.PersistentStorageStrategy
import com.lanvovo.android.persistence.strategy.StorageStrategy
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.getAppSharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class CoreModule {

    @Singleton
    @SuppressLint("LogNotTimber")
    @Provides
    fun getClient(
        @ApplicationContext context: Context,
        sharedPreferences: SharedPreferences,
        eventBus: EventBus
    ): Client {
        val client = Client(context, sharedPreferences, eventBus)
        Log.d("CoreModule", "creating Client")
        return client
            .postConstruct()
    }

    @Singleton
    @Provides
    fun getProcessLifecycleOwner(): ProcessLifecycleOwner {
        // ProcessLifecycleOwner.get() is declared as LifecycleOwner, so it is cast to the concrete
        // type this binding promises.
        return ProcessLifecycleOwner.get() as ProcessLifecycleOwner
    }

    /**
     * Unscoped, so every injection calls getAppSharedPreferences again instead of reusing one
     * reference.
     */
    @Provides
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getAppSharedPreferences()
    }

    /**
     * One EventBus for the whole component; Client, CallControl and the entry points all receive
     * this same instance.
     */
    @Singleton
    @Provides
    fun getEventBus(
        @ApplicationContext context: Context
    ): EventBus = EventBus(false)

    @Singleton
    @Provides
    fun getStorageStrategy(
        @ApplicationContext context: Context
    ): StorageStrategy = PersistentStorageStrategy(
        context,
        STORAGE_STRATEGY_PREFERENCES_NAME
    )

    /**
     * SupervisorJob stops one failed child from cancelling the scope or its siblings.
     * Main.immediate runs work on the main thread without redispatching when already there.
     * Nothing here cancels the scope.
     */
    @Singleton
    @Provides
    fun getApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Singleton
    @Provides
    fun getAudioManager(
        @ApplicationContext context: Context
    ): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    companion object {
        /**
         * Fixed name that getStorageStrategy passes to PersistentStorageStrategy.
         */
        private const val STORAGE_STRATEGY_PREFERENCES_NAME = "CryptoControl.NEW.PREFS"
    }
}
