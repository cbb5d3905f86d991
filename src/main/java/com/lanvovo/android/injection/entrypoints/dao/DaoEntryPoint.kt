/*
 * Lets a caller fetch ContactControl and the shared Client from the singleton component without
 * constructor injection.
 */
package com.lanvovo.android.injection.entrypoints.dao

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DaoEntryPoint {
    fun contactControl(): ContactControl
    fun client(): Client
}
