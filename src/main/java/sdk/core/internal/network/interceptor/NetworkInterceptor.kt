/*
 * An OkHttp interceptor that sets the app-identifier header on every request it sees, replacing
 * any value already there.
 */
package sdk.core.internal.network.interceptor

import com.brisatra.core.Brisatra
import com.brisatra.core.internal.api.ApiAccess
import okhttp3.Interceptor
import okhttp3.Response

/** Names the app (its package) on every request to the document and model services. */
object NetworkInterceptor : Interceptor {
    /**
     * When no identifier is known, the header is still sent, with an empty value.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(ApiAccess.APP_IDENTIFIER_HEADER, Brisatra.identifier ?: "").build())
}
