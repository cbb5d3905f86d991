/*
 * Hilt entry point that supplies ProfileRepository to code built outside Hilt injection.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.profile.repository.ProfileRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DefaultOpenRequestHandlerEntryPoint {
    fun profileRepository(): ProfileRepository
}
