/*
 * An OkHttp interceptor that turns 4xx error bodies into a ProtocolError. Every call is forwarded
 * first. For status 400–499, the body is peeked and parsed as a binary protobuf Error, or as a
 * JSON object with message, code and details if that parse fails. A parsed error is reported to
 * LanvovoRepository and then thrown as ProtocolErrorException. Responses below 400, 5xx responses
 * and bodies that cannot be parsed are only logged and returned unchanged.
 */
package com.lanvovo.android.core.service.interceptors

import com.google.protobuf.InvalidProtocolBufferException
import com.lanvovo.android.protocol.data.mapper.convertTo
import com.lanvovo.android.protocol.data.model.ProtocolError
import com.lanvovo.android.protocol.data.model.ProtocolErrorException
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.fromJson
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class ErrorInterceptor
    @Inject
    constructor(private val lanvovoRepository: LanvovoRepository) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val code = response.code
            val protocolError: ProtocolError? =
                if (code >= 400) {
                    try {
                        // peekBody copies the bytes without using up the original body, so the
                        // returned response can still be read by the caller.
                        val peekedBody: ResponseBody = response.peekBody(Long.MAX_VALUE)
                        val contentType = peekedBody.contentType()
                        val bytes = peekedBody.bytes()
                        // The URL is passed to convertTo, so each ProtocolError records which
                        // request failed.
                        val requestUrl = response.request.url.toUrl().toString()
                        Timber.d("ERROR: $contentType :::" + String(bytes) + "...for request Url: $requestUrl")

                        // server errors (5xx) are not parsed as protocol errors
                        if (code >= 500) {
                            null
                        } else {
                            var errorBuilder: Protos.Error.Builder
                            try {
                                // An empty body parses as a default Error, so a 4xx response with
                                // no body still produces a protocol error.
                                errorBuilder = Protos.Error.parseFrom(bytes).toBuilder()
                            } catch (e: InvalidProtocolBufferException) {
                                // If the body is not valid JSON either, the exception reaches the
                                // outer catch and the response is returned as is.
                                val tempMap = String(bytes).fromJson(MutableMap::class.java)
                                errorBuilder = Protos.Error.newBuilder()
                                val message = tempMap["message"]
                                if (message != null) {
                                    try {
                                        // Each field is set in its own try block, so one field of
                                        // the wrong type is skipped while the others are kept.
                                        errorBuilder.setMessage(message as String)
                                    } catch (e: Exception) {
                                        Timber.d(e, "Error parsing protocol error message for response: $response")
                                    }
                                }
                                val errorCode = tempMap["code"]
                                if (errorCode != null) {
                                    try {
                                        // valueOf needs the exact name of an enum constant. An
                                        // unknown name throws, and the code is left unset.
                                        errorBuilder.setCode(Protos.Error.ErrorCode.valueOf(errorCode as String))
                                    } catch (e: Exception) {
                                        Timber.d(e, "Error parsing protocol error code for response: $response")
                                    }
                                }
                                val detailsValue = tempMap["details"]
                                if (detailsValue != null) {
                                    try {
                                        // The cast is not checked per entry, so a value that is
                                        // not a string fails while the loop runs. Entries added
                                        // before it stay in the builder.
                                        val details = detailsValue as MutableMap<String, String>
                                        for ((key, value) in details) {
                                            errorBuilder.putDetails(key, value)
                                        }
                                    } catch (e: Exception) {
                                        Timber.d(e, "Error parsing protocol error details for response: $response")
                                    }
                                }
                            }
                            errorBuilder.build().convertTo(requestUrl)
                        }
                    } catch (e: Exception) {
                        Timber.d(e, "Error parsing error response")
                        null
                    }
                } else {
                    null
                }

            // The repository is told about the error before the exception replaces the response
            // for the caller.
            if (protocolError != null) {
                lanvovoRepository.onNewProtocolError(protocolError)
                throw ProtocolErrorException(protocolError)
            }
            return response
        }
    }
