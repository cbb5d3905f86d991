/*
 * Exposes SharedPreferences from the singleton component; because CoreModule's provider is
 * unscoped, each call re-runs provideSharedPreferences.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import android.content.SharedPreferences

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SettingsRowInfoViewHolderEntryPoint {
    fun sharedPreferences(): SharedPreferences
}
