/*
 * Hilt entry point that supplies GlideAttachmentDownloader to code built outside Hilt injection.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.util.glide.GlideAttachmentDownloader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DecryptModelLoaderFactoryEntryPoint {
    fun glideAttachmentDownloader(): GlideAttachmentDownloader
}
