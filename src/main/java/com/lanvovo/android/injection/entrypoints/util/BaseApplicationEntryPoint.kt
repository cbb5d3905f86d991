/*
 * Supplies Client, Hilt's WorkManager worker factory, SharedPreferences, the process lifecycle
 * owner and AppDependenciesInitializer from the singleton component. sharedPreferences() re-runs
 * the unscoped provider on each call, while lifecycleOwner() returns CoreModule's single cached
 * ProcessLifecycleOwner.
 */
package com.lanvovo.android.injection.entrypoints.util

import android.content.SharedPreferences

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner

import com.lanvovo.android.AppDependenciesInitializer
import com.lanvovo.android.Client

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BaseApplicationEntryPoint {
    fun client(): Client
    fun workerFactory(): HiltWorkerFactory
    fun sharedPreferences(): SharedPreferences
    fun lifecycleOwner(): ProcessLifecycleOwner
    fun appDependenciesInitializer(): AppDependenciesInitializer
}
