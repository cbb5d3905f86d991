/*
 * Immutable value holding an error's code, message, detail map and optional request URL.
 */
package com.lanvovo.android.protocol.data.model

import com.lanvovo.protocol.Protos

data class ProtocolError (
    val code: Protos.Error.ErrorCode,
    val message: String,
    val detailsMap: Map<String, String>,
    val requestUrl: String?
)
