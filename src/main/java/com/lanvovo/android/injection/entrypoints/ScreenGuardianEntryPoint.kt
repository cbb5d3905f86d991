/*
 * Hilt entry point that supplies Client, SecurityRepository and CryptoControl to code built
 * outside Hilt injection.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.Client
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.security.repository.SecurityRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ScreenGuardianEntryPoint {
    fun client(): Client
    fun securityRepository(): SecurityRepository
    fun cryptoControl(): CryptoControl
}
