/*
 * Carries an applicant id and client UUID, mapped to the JSON keys "app" and "client_uuid".
 */
package com.ixsafen.api.client.token.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so both JSON keys must be present when decoding.
 */
@Serializable
data class InternalSDKTokenPayloadField(
    @SerialName("app") val applicantId: String,
    @SerialName("client_uuid") val clientUuid: String
) : java.io.Serializable
