/*
 * Sends app requests through a Retrofit client carrying LanvovoInterceptor and AuthInterceptor to
 * a MockWebServer, then inspects what arrived. With a registered account the path gains the server
 * API version, the User-Agent carries build and SDK, and a signed header binds path, user id,
 * build number and a recent timestamp. Without loaded keys a signed endpoint is refused before
 * anything is sent, while bootstrap goes out with neither signature nor user id. The teardown
 * stops the mock server and any shared backend a test started.
 */
package com.lanvovo.android.core

import android.os.Build
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.core.service.interceptors.AuthInterceptor
import com.lanvovo.android.core.service.interceptors.LanvovoInterceptor
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.service.AccountService
import com.lanvovo.android.service.ConversationService
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.protocol.Protos
import java.util.Base64
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

/** LanvovoInterceptor and AuthInterceptor on the app's requests, seen by a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class InterceptorsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val web = MockWebServer().apply { start() }
    /**
     * Read from the app's resources so the expected paths follow whatever version the app is built
     * with.
     */
    private val api = app.resources.getInteger(R.integer.server_api_version)
    private val retrofit = Retrofit.Builder().baseUrl(web.url("/"))
        .client(OkHttpClient.Builder().addInterceptor(LanvovoInterceptor(app)).addInterceptor(AuthInterceptor(app)).build())
        .addConverterFactory(ProtoConverterFactory.create()).build()
    private val service = retrofit.create(ConversationService::class.java)
    private val ack = Protos.Ack.newBuilder().setTimeoutMs(1000).build()

    @After
    fun stop() {
        web.shutdown()
        BackendHarness.server?.stop()
        BackendHarness.server = null
    }

    @Test
    fun aRequestGetsTheApiVersionTheUserAgentAndTheUsersSignature() {
        // Registering against the test backend gives the client the keys AuthInterceptor signs
        // with; the request under test still goes to the mock server.
        val client = AppAccount(app, AppAccount.server(app)).apply { register("+31600000030", "App") }.client
        // An empty envelope list is a valid protobuf body for the converter to parse, so execute()
        // completes.
        web.enqueue(MockResponse().setBody(Buffer().write(Protos.EnvelopeList.getDefaultInstance().toByteArray())))
        service.retrieveMessages(ack).execute()

        val request = web.takeRequest()
        assertEquals("/api/$api/messages/receive", request.path)
        assertEquals("Lanvovo/18235 Android/${Build.VERSION.SDK_INT}", request.getHeader("User-Agent"))
        assertEquals(client.userId.toString(), request.getHeader("x-lanvovo-uid"))
        // The header is URL-safe Base64 of a 64-byte signature followed by the serialized
        // SignatureHeader, so the bytes from index 64 onward are both what was signed and the
        // message parsed below.
        val signed = Base64.getUrlDecoder().decode(request.getHeader("x-lanvovo-sig"))
        val header = signed.copyOfRange(64, signed.size)
        assertTrue(client.cryptoRepository.getPublicSigningKey()!!.verify(header, signed.copyOf(64)))
        val fields = Protos.SignatureHeader.parseFrom(header)
        assertEquals(listOf("/api/$api/messages/receive", client.userId, 18235), listOf(fields.uriPath, fields.userId, fields.buildNumber))
        // The signed timestamp must differ from the client's nowCorrectedTs by less than 60 000 in
        // either direction, which a header built moments earlier meets.
        assertTrue(Math.abs(fields.timestamp - client.nowCorrectedTs) < 60_000)
    }

    @Test
    fun withoutKeysAMarkedRequestIsStoppedAndAnUnmarkedOneGoesUnsigned() {
        // No account is registered, so the call throws AuthenticationKeysNotLoadedException inside
        // the interceptor chain, and a request count of zero shows nothing reached the server.
        assertTrue(runCatching { service.retrieveMessages(ack).execute() }.exceptionOrNull() is AuthInterceptor.Companion.AuthenticationKeysNotLoadedException)
        assertEquals(0, web.requestCount)

        web.enqueue(MockResponse().setBody(Buffer().write(Protos.Bootstrap.Response.getDefaultInstance().toByteArray())))
        retrofit.create(AccountService::class.java).bootstrap(Protos.Bootstrap.Request.getDefaultInstance()).execute()
        val request = web.takeRequest()
        assertEquals("/api/$api/bootstrap", request.path)
        // The elvis chain yields null only when both headers are missing, so one assertion covers
        // both.
        assertNull(request.getHeader("x-lanvovo-sig") ?: request.getHeader("x-lanvovo-uid"))
    }
}
