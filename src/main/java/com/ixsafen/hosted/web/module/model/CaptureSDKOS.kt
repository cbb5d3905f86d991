/*
 * Wraps a single version string as a public serializable data class.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKOS(
    val version: String
)
