package com.lanvovo.android.profile

import com.lanvovo.android.util.io.RetrofitUtils
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import java.util.Collections
import okhttp3.OkHttpClient
import okio.Buffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Harness (Robolectric) only: [ShadowRetrofitUtils]'s route to the backend stand-in, and a record of
 * each request the app's clients send (method, path, body) as it leaves them, for requests whose
 * answer the stand-in does not give.
 */
@Implements(RetrofitUtils::class)
class ShadowRecordingRetrofitUtils {
    @RealObject
    private lateinit var real: RetrofitUtils

    @Implementation
    fun configureClient(client: OkHttpClient.Builder) {
        reflector(ShadowRetrofitUtils.Original::class.java, real).configureClient(client)
        client.addInterceptor(BackendHarness.route(real.context, BackendHarness.server ?: BackendHarness.start(real.context)))
        client.addInterceptor { chain ->
            val request = chain.request()
            sent += Triple(request.method, request.url.encodedPath, Buffer().also { request.body?.writeTo(it) }.readByteArray())
            chain.proceed(request)
        }
    }

    companion object {
        val sent: MutableList<Triple<String, String, ByteArray>> = Collections.synchronizedList(ArrayList())
    }
}
