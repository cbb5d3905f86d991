/*
 * Serializable theme made of a name and a string-to-string config map.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CaptureSDKTheme(
    val config: Map<String, String>,
    val name: String
)
