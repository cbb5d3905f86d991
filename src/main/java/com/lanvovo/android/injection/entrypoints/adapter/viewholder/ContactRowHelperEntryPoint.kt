/*
 * Hilt entry point on the singleton component that hands code not built by Hilt the shared Client
 * and ContactControl bindings.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContactRowHelperEntryPoint {
    fun client(): Client
    fun contactControl(): ContactControl
}
