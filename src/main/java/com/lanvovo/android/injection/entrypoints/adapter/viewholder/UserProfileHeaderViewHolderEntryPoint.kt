/*
 * Gives code not created by Hilt the singleton component's Client, which CoreModule scopes as one
 * shared instance, plus ContactControl.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserProfileHeaderViewHolderEntryPoint {
    fun client(): Client
    fun contactControl(): ContactControl
}
