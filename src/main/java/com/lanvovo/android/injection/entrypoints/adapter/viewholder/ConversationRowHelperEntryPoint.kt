/*
 * Exposes the same two singleton-component bindings, Client and ContactControl, to code that must
 * fetch them through Hilt's entry-point accessors.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConversationRowHelperEntryPoint {
    fun client(): Client
    fun contactControl(): ContactControl
}
