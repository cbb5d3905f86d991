/*
 * Converts a protocol Error message into a ProtocolError, copying its code, message and details
 * and attaching the request URL, which may be null.
 */
package com.lanvovo.android.protocol.data.mapper

import com.lanvovo.android.protocol.data.model.ProtocolError
import com.lanvovo.protocol.Protos

fun Protos.Error.convertTo(requestUrl: String?): ProtocolError {
    return ProtocolError(
        code = code,
        message = message,
        detailsMap = detailsMap,
        requestUrl = requestUrl
    )
}
