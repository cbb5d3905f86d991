/*
 * Holds two optional URLs decoded from the JSON keys ixsafen_api_url and auth_url; a missing key
 * leaves its field null.
 */
package com.ixsafen.api.client.token.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Also implements java.io.Serializable, so instances can go through Java serialization.
 */
@Serializable
public data class InternalSDKTokenUrl(
    @SerialName("ixsafen_api_url") val baseUrl: String? = null,
    @SerialName("auth_url") val authUrl: String? = null,
) : java.io.Serializable
