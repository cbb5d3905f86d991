/*
 * Sets up the network side of the backend tests. BackendTestApp acts as its own Hilt component
 * manager, so RetrofitUtils receives whatever interceptors the test stored in it. start runs a
 * BackendServer and points the JVM's default SSL trust properties at a temporary PKCS12 store
 * holding the server's certificate. route sends the resource host to the server's local port, and
 * signedAs fills in the API version and adds the signature headers. retrofit and register build on
 * these to act as a given TestUser. Each retrofit call replaces the interceptors, so requests are
 * signed for the user given last.
 */
package com.lanvovo.backend

import android.app.Application
import android.content.Context
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.RetrofitUtilsEntryPoint
import com.lanvovo.android.service.RegistrationService
import com.lanvovo.android.util.io.RetrofitUtils
import com.lanvovo.protocol.Protos
import com.google.protobuf.ByteString
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import okhttp3.Interceptor
import org.libsodium.jni.keys.KeyPair
import org.libsodium.jni.keys.SigningKey
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

/** The application of the backend tests: its Hilt entry point hands RetrofitUtils the interceptors a test sets. */
class BackendTestApp : Application(), GeneratedComponentManagerHolder {
    /**
     * Read on every interceptors() call through the component, so setting it changes what the next
     * RetrofitUtils receives.
     */
    var interceptors: Set<Interceptor> = emptySet()
    private val component = object : RetrofitUtilsEntryPoint, GeneratedComponent {
        override fun interceptors() = this@BackendTestApp.interceptors
    }

    /**
     * The application returns itself as the component manager, and its object as the generated
     * component, for Hilt's entry-point lookup to cast to RetrofitUtilsEntryPoint.
     */
    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun generatedComponent(): Any = component
}

/** A user of the app on one device: its keys, and its id once registered. */
class TestUser(val phone: String) {
    val boxKeys = KeyPair()
    val signKey = SigningKey()
    /**
     * Stays -1 until register copies the id from the response. signedAs signs only when the id is
     * positive.
     */
    var id = -1L
}

/**
 * The harness's side of the backend stand-in: starts it, makes this JVM trust its certificate, and
 * sends the requests the app addresses to the resource host (https://localhost/...) to the stand-in's
 * port on 127.0.0.1 ([ShadowRetrofitUtils]). The certificate pins of RetrofitUtils are set for the
 * resource host, so they don't apply to 127.0.0.1; its host check still verifies the certificate
 * against "localhost".
 */
object BackendHarness {
    var server: BackendServer? = null

    fun start(context: Context, minBuild: Int = 0): BackendServer {
        // A server that is already running is stopped first, so only the newest one is held in
        // server.
        server?.stop()
        val server = BackendServer(context.resources.getInteger(R.integer.server_api_version), minBuild).start()
        this.server = server
        // load(null) creates an empty in-memory store, so the trust store holds only this server's
        // certificate.
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("backend", server.certificate) }
        val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "backend".toCharArray()) }
        // The default SSL context reads these properties when it is first created, so start has to
        // run before the JVM's first TLS connection.
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "backend")
        return server
    }

    fun route(context: Context, server: BackendServer) = Interceptor { chain ->
        val url = chain.request().url
        // Only the host and port change; scheme, path and query stay as they are, and requests to
        // any other host pass through unchanged.
        val routed = if (url.host == context.getString(R.string.server_rest_host)) url.newBuilder().host("127.0.0.1").port(server.port).build() else url
        chain.proceed(chain.request().newBuilder().url(routed).build())
    }

    /** What the app's LanvovoInterceptor and AuthInterceptor do for [user]: "{api}" filled, the path signed. */
    fun signedAs(context: Context, user: TestUser?) = Interceptor { chain ->
        val api = context.resources.getInteger(R.integer.server_api_version).toString()
        // Decoding the URL first turns an encoded placeholder back into "{api}", so the replace
        // can find it.
        val request = chain.request().newBuilder().url(URLDecoder.decode(chain.request().url.toString(), "UTF-8").replace("{api}", api))
        // With no user, or one not yet registered, the request goes out without identity headers;
        // registration relies on this.
        if (user != null && user.id > 0) {
            // The header records the user id, the current time, a fixed build number, the decoded
            // path with the API version filled in, and the client type; its serialized bytes are
            // what gets signed.
            val header = Protos.SignatureHeader.newBuilder().setUserId(user.id).setTimestamp(System.currentTimeMillis()).setBuildNumber(18235)
                .setUriPath(URLDecoder.decode(chain.request().url.encodedPath, "UTF-8").replace("{api}", api))
                .setClientType(Protos.ClientType.ANDROID_LIVE).build().toByteArray()
            // The signature header is the output of sign followed by the header bytes, Base64
            // URL-encoded.
            request.header("x-lanvovo-uid", user.id.toString())
                .header("x-lanvovo-sig", Base64.getUrlEncoder().encodeToString(user.signKey.sign(header) + header))
        }
        chain.proceed(request.build())
    }

    /** A Retrofit as the app builds it (RetrofitUtils, the protobuf converter), for [user]'s device. */
    fun retrofit(app: BackendTestApp, user: TestUser?): Retrofit {
        // Replaces the set and does not add to it, so a Retrofit built earlier for another user
        // also picks up this user's signing if it asks for interceptors again.
        app.interceptors = setOf(signedAs(app, user))
        return RetrofitUtils(app).createRetrofitBuilder(ProtoConverterFactory.create()).build()
    }

    /** Registers [user] the way the app's registration does: a code to the phone, the code, the account with the keys. */
    fun register(app: BackendTestApp, server: BackendServer, user: TestUser): Protos.Registration.Response {
        // Built with a null user, so every registration request goes out unsigned.
        val service = retrofit(app, null).create(RegistrationService::class.java)
        service.requestVerificationCode(Protos.Registration.VerificationCodeRequest.newBuilder().setPhoneNumber(user.phone).build()).execute()
        // The secret is the code the server recorded for this phone, read directly from the
        // backend.
        val auth = service.authenticate(Protos.MultiFactorAuth.Request.newBuilder().setContext(Protos.MultiFactorAuth.Context.PHONE_REGISTRATION)
            .setId(user.phone).setSecret(server.backend.codeFor(user.phone)).build()).execute().body()!!
        // The phone number doubles as the first name, and both public keys come from the TestUser.
        val response = service.register(Protos.Registration.Request.newBuilder().setRegistrationToken(auth.authToken).setFirstName(user.phone)
            .setPublicBoxKey(ByteString.copyFrom(user.boxKeys.publicKey.toBytes())).setPublicSignKey(ByteString.copyFrom(user.signKey.verifyKey.toBytes()))
            .setClientType(Protos.ClientType.ANDROID_LIVE).build()).execute().body()!!
        // Storing the id is what lets later signedAs calls sign requests as this user.
        user.id = response.userId
        return response
    }
}
