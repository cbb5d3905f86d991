/*
 * Replaces RetrofitUtils.configureClient with a version that first runs the app's own body through
 * a reflector and then adds BackendHarness's routing interceptor to the same builder.
 */
package com.lanvovo.backend

import com.lanvovo.android.util.io.RetrofitUtils
import okhttp3.OkHttpClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Harness (Robolectric) only: every client RetrofitUtils configures stays as src/main makes it, and
 * also gets the route to the backend stand-in, which starts on the app's first client if no test
 * started it. Use with `@Config(shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])`.
 */
@Implements(RetrofitUtils::class)
class ShadowRetrofitUtils {
    @RealObject
    private lateinit var real: RetrofitUtils

    @Implementation
    fun configureClient(client: OkHttpClient.Builder) {
        // @Direct calls the real method body rather than this shadow, which would otherwise call
        // itself again.
        reflector(Original::class.java, real).configureClient(client)
        // Because it is added after the app's configuration, this interceptor runs after any
        // interceptors the app added, since OkHttp runs them in the order they were added.
        client.addInterceptor(BackendHarness.route(real.context, BackendHarness.server ?: BackendHarness.start(real.context)))
    }

    @ForType(RetrofitUtils::class)
    interface Original {
        @Direct
        fun configureClient(client: OkHttpClient.Builder)
    }
}
