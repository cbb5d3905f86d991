/*
 * Decodes the token's middle segment once, on first use, and reads the claims from that cached
 * JSON object.
 */
package com.ixsafen.android.sdk.capture.internal.token

import android.util.Base64
import com.ixsafen.api.client.jsonParserInstance
import com.ixsafen.api.client.token.sdk.model.InternalSDKTokenPayloadField
import com.ixsafen.api.client.token.sdk.model.InternalSDKTokenUrl
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Holds the SDK token, a JWT whose claims name the applicant ("payload") and the server ("urls").
 */
internal class IxsafenTokenProvider(val token: String) {

    private val claims: JsonObject by lazy {
        // The middle segment is decoded as unpadded base64url. A token without a dot makes the
        // first access throw, and because the lazy value stays unset, the next access tries again.
        val body = String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING))
        jsonParserInstance.parseToJsonElement(body).jsonObject
    }

    /**
     * getValue throws when the payload claim is absent; both getters decode again on every read.
     */
    val payload: InternalSDKTokenPayloadField get() = jsonParserInstance.decodeFromJsonElement(claims.getValue("payload"))

    val urls: InternalSDKTokenUrl get() = claims["urls"]?.let { jsonParserInstance.decodeFromJsonElement(it) } ?: InternalSDKTokenUrl()
}
