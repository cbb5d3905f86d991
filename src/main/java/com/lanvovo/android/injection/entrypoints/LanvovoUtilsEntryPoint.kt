/*
 * Hilt entry point that supplies RingerHelper, GlideAttachmentDownloader and MediaControl to
 * helper code that Hilt cannot inject.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.call.utils.RingerHelper
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.util.glide.GlideAttachmentDownloader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LanvovoUtilsEntryPoint {
    fun ringerHelper(): RingerHelper
    fun glideAttachmentDownloader(): GlideAttachmentDownloader
    fun mediaControl(): MediaControl
}
