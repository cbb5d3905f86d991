/*
 * Classifies a Resource's errorCause: only UnknownHostException counts as a network error, and
 * ProtocolErrorException as a protocol error. Both checks are false when there is no cause.
 */
package com.lanvovo.android.util

import com.lanvovo.android.protocol.data.model.ProtocolErrorException
import com.lanvovo.protocol.Protos
import java.net.UnknownHostException

fun Resource<*>.isNetworkError(): Boolean {
    return errorCause?.isNetworkError() == true
}

fun Throwable.isNetworkError(): Boolean {
    return this is UnknownHostException
}

fun Resource<*>.isProtocolError(code: Protos.Error.ErrorCode?): Boolean {
    // A null code matches any protocol error; otherwise the exception's error code must equal it.
    return errorCause?.isProtocolError() == true && code?.equals((errorCause as ProtocolErrorException).error.code) ?: true
}

fun Throwable.isProtocolError(): Boolean {
    return this is ProtocolErrorException
}
