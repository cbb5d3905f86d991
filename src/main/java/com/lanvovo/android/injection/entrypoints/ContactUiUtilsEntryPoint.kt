/*
 * Hilt entry point that hands ContactControl to code Hilt cannot inject.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.control.ContactControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContactUiUtilsEntryPoint {
    fun contactControl(): ContactControl
}
