/*
 * Exposes Client, ClientServiceFactory, CloudControl and the Glide attachment downloader from the
 * singleton component, so a caller outside Hilt's constructor injection reaches all four through
 * one accessor interface.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.util.glide.GlideAttachmentDownloader

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MediaControlEntryPoint {
    fun client(): Client
    fun clientServiceFactory(): ClientServiceFactory
    fun cloudControl(): CloudControl
    fun glideAttachmentDownloader(): GlideAttachmentDownloader
}
