/*
 * Hilt entry point that supplies CryptoControl and Client to code built outside Hilt injection.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.Client
import com.lanvovo.android.control.CryptoControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FileTextDataStorageEntryPoint {
    fun cryptoControl(): CryptoControl
    fun client(): Client
}
