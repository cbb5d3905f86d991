/*
 * Holds one serializable flag whose JSON key is supportsExternalLink rather than the property
 * name.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKContextConfiguration(
    @SerialName("supportsExternalLink")
    val isSupportsExternalLink: Boolean
)
