/*
 * Serializable token plus boolean feature flags keyed by name.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKClientConfiguration(
    @JvmField val token: String,
    @JvmField val featureFlags: Map<String, Boolean>,
)
