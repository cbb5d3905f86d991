/*
 * Hilt entry point that lets code outside constructor injection fetch the singleton Client,
 * ContactControl and SharedPreferences.
 */
package com.lanvovo.android.injection.entrypoints

import android.content.SharedPreferences
import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatSelectionModeBottomSheetHelperEntryPoint {
    fun client(): Client
    fun contactControl(): ContactControl
    fun sharedPreferences(): SharedPreferences
}
