/*
 * Hilt entry point that supplies MediaControl to code built outside Hilt injection.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.control.MediaControl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WrappedUriDecryptModelLoaderEntryPoint {
    fun mediaControl(): MediaControl
}
