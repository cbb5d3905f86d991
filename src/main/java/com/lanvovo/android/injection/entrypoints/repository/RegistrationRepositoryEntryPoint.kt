/*
 * Lets a caller outside constructor injection obtain SecurityRepository from the singleton
 * component through a Hilt entry-point accessor.
 */
package com.lanvovo.android.injection.entrypoints.repository

import com.lanvovo.android.security.repository.SecurityRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RegistrationRepositoryEntryPoint {
    fun securityRepository(): SecurityRepository
}
