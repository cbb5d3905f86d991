/*
 * Bundles bootstrap and context settings into one serializable object, visible only within the
 * module.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CaptureSDKJsConfig(
    val bootstrap: CaptureSDKBootstrapConfig,
    val context: CaptureSDKContext
)
