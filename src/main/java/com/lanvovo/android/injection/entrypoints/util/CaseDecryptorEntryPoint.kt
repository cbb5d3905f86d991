/*
 * Exposes SecurityRepository and TeamRepository from the singleton component; the
 * SecurityRepository accessor is named cryptoRepository, so callers must use that name rather than
 * the type's.
 */
package com.lanvovo.android.injection.entrypoints.util

import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.teams.repository.TeamRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CaseDecryptorEntryPoint {
    fun cryptoRepository(): SecurityRepository
    fun teamRepository(): TeamRepository
}
