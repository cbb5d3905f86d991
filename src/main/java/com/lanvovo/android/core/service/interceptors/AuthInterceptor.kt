/*
 * An OkHttp interceptor that signs requests. When a user id, an active session and loaded keys are
 * all present, it decodes the request path, puts the API version in place of "{api}", and builds a
 * protobuf signature header. It signs that header with the crypto repository and adds the uid and
 * base64 signature headers. Without keys, any request that already carries the uid header fails
 * with an IOException subclass. The Client is reached lazily through a Hilt entry point.
 */
package com.lanvovo.android.core.service.interceptors

import android.content.Context
import android.util.Base64
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.injection.entrypoints.InterceptorsEntryPoint
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.signatureHeader
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Singleton
class AuthInterceptor
    @Inject
    constructor(
        private val context: Context,
    ) : Interceptor {
        companion object {
            const val HEADER_X_LANVOVO_UID = "x-lanvovo-uid"
            /**
             * The header name followed by ": " has the shape of a header line. A request carrying
             * the uid header is what requiresAuthentication treats as needing a signature.
             */
            const val REQUIRES_AUTHENTICATION = "$HEADER_X_LANVOVO_UID: "
            private const val HEADER_X_LANVOVO_SIG = "x-lanvovo-sig"

            @JvmStatic
            fun getAuthenticationHeaders(
                client: Client,
                url: String,
            ): Map<String, String> {
                // Generate authentication headers
                val signatureHeader =
                    signatureHeader {
                        // The signed bytes include the timestamp and the path, so each signature
                        // holds only for that exact path and moment.
                        timestamp = client.nowCorrectedTs
                        userId = client.userId
                        // This build number must match the one in the User-Agent set by
                        // LanvovoInterceptor.
                        buildNumber = 18235
                        // The path here is the decoded path with the API version already
                        // substituted, as passed in from intercept.
                        uriPath = url
                        clientType = Protos.ClientType.ANDROID_LIVE
                    }

                val authenticationHeaders = HashMap<String, String>()
                authenticationHeaders[HEADER_X_LANVOVO_UID] = client.userId.toString()

                // If signing throws CryptoException, the map holds only the uid header, and the
                // request goes on without a signature.
                try {
                    val cryptoRepository = client.cryptoRepository
                    // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP leaves out
                    // line breaks, so the result fits in a single header value.
                    val signature =
                        Base64.encodeToString(
                            cryptoRepository.signMessage(signatureHeader.toByteArray()),
                            Base64.NO_WRAP or Base64.URL_SAFE,
                        )
                    authenticationHeaders[HEADER_X_LANVOVO_SIG] = signature
                    Timber.d("authentication headers added")
                } catch (e: CryptoControl.CryptoException) {
                    Timber.w(e, "Issues signing header")
                }
                return authenticationHeaders
            }

            /**
             * Extending IOException lets this failure surface through OkHttp's normal call-failure
             * path.
             */
            class AuthenticationKeysNotLoadedException(message: String) : IOException(message)
        }

        // Null until the first call to getEntryPoint, which fills it once and reuses it after
        // that.
        private var entryPoint: InterceptorsEntryPoint? = null

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
            val client = getClient()
            // header() replaces existing values, so the uid marker on the request is overwritten
            // with the real user id.
            if (hasKeys()) {
                // The decoded path, with the API version substituted in, is what gets signed, so
                // it has to match the path LanvovoInterceptor rewrites.
                var url =
                    URLDecoder.decode(
                        request.url.encodedPath,
                        "UTF-8",
                    )
                // For example, the encoded path /v%7Bapi%7D/x decodes to /v{api}/x, and with a
                // configured version of 3 the signed path becomes /v3/x.
                val apiVersion = context.resources.getInteger(R.integer.server_api_version).toString()
                url = url.replace("{api}", apiVersion)
                Timber.d("adding authentication headers...")
                val authenticationHeaders = getAuthenticationHeaders(client, url)
                for ((key, value) in authenticationHeaders) {
                    newRequest.header(key, value)
                }
            } else if (requiresAuthentication(request)) {
                // Requests without the uid header go through unsigned when keys are missing.
                throw Companion.AuthenticationKeysNotLoadedException("keys not loaded for authenticating request")
            }
            return chain.proceed(newRequest.build())
        }

        private fun requiresAuthentication(request: Request): Boolean {
            return request.header(HEADER_X_LANVOVO_UID) != null
        }

        private fun hasKeys(): Boolean {
            val client = getClient()
            // All three must hold. A userId of -1 or an inactive session counts as having no keys,
            // even if keys are loaded.
            return client.userId != -1L && client.isSessionActive && client.cryptoRepository.areKeysLoaded()
        }

        private fun getClient(): Client {
            return getEntryPoint().client()
        }

        // Synchronized so that concurrent calls on different OkHttp threads look up the entry
        // point only once.
        @Synchronized
        private fun getEntryPoint(): InterceptorsEntryPoint {
            if (entryPoint == null) {
                entryPoint =
                    EntryPointAccessors.fromApplication(
                        context,
                        InterceptorsEntryPoint::class.java,
                    )
            }
            return entryPoint!!
        }
    }
