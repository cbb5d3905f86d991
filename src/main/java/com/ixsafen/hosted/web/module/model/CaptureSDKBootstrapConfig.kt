/*
 * Pairs typed client settings with a raw JsonObject configuration, both decoded together by
 * kotlinx.serialization.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CaptureSDKBootstrapConfig(
    @JvmField val clientConfiguration: CaptureSDKClientConfiguration,
    @JvmField val configuration: JsonObject,
)
