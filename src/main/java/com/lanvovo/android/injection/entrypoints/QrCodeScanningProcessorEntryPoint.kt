/*
 * Hilt entry point that supplies ContactControl and CloudControl to code built outside Hilt
 * injection.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.control.ContactControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface QrCodeScanningProcessorEntryPoint {
    fun contactControl(): ContactControl
    fun cloudControl(): CloudControl
}
