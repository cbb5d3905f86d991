/*
 * Models a serializable payload that carries a single url string, visible only within the module.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CaptureSDKExternalLinkResponse(val url: String)
