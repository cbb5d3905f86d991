/*
 * Hilt entry point that supplies ContactRepository to code that Hilt cannot inject.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.repository.ContactRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LanvovoExtensionsEntryPoint {
    fun contactRepository(): ContactRepository
}
