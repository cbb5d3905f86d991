/*
 * Serializable platform, version, OS and configuration record; without defaults, decoding needs
 * every field present.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKContext(
    @JvmField val platform: String,
    @JvmField val version: String,
    @JvmField val os: CaptureSDKOS,
    @JvmField val configuration: CaptureSDKContextConfiguration,
)
