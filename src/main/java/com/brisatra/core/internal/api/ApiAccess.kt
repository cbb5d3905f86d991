package com.brisatra.core.internal.api

import android.content.Context
import android.os.Build
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.core.internal.network.interceptor.NetworkInterceptor

/**
 * Internal object used for communicating with the API backend.
 * Make sure to call the init() method before using this.
 */
internal object ApiAccess {

    /** Name of the header carrying the app identifier. */
    const val APP_IDENTIFIER_HEADER = "App-Identifier"

    /** Timeout for both read and connect methods (in seconds). */
    private const val TIMEOUT_SECONDS: Long = 60

    /** Base url of the api */
    private const val BASE_URL = "https://dashboard.example/api/v2/"

    /** The SSL context protocol */
    private const val SSL_CONTEXT_PROTOCOL: String = "TLS"

    /** Part of the ssl context, identifier of the used certificate entry. */
    private const val CERTIFICATE_ENTRY_ALIAS: String = "ca"

    /** The certificate instance for the CertificateFactory */
    private const val CF_INSTANCE: String = "X.509"

    /** Name of file in the library's assets folder */
    private const val ROOT_CERT_FILE = "sha_2_root_usertrust_rsa_certification_authority.crt"

    /** Input stream used by the CertificateFactory for retrieving the root certificate. */
    private lateinit var caFileInputStream: InputStream

    /** Flag indicating if the API is initialized. */
    private var isInitialized = false

    /**
     * The API object.
     * @throws IllegalStateException - on Android 5.1 and below, if an attempt to use ApiAccess.api without calling ApiAccess.init() is made
     */
    @Suppress("DEPRECATION_ERROR")
    val api: Retrofit by lazy {
        val okHttpClient = when {
            // Only Android 5.1 and below get the custom socket factory, and only that path reads
            // the certificate, so on newer versions init() is not strictly needed for this
            // property.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                // Android 5.1 and below -> use an SSL context that trusts the bundled root certificate
                OkHttpClient.Builder().sslSocketFactory(createSslContext().socketFactory)
            }
            else -> {
                OkHttpClient.Builder()
            }
        }
        // Both timeouts are 60 seconds, and the network interceptor is added on every Android
        // version.
        okHttpClient
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addNetworkInterceptor(NetworkInterceptor)
            .build()
            .let { client ->
                Retrofit.Builder()
                    .client(client)
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
    }

    /**
     * Used to initialize the connection between the library and the api. Needs to be called once before performing API requests.
     * It opens the cert file and sets the isInitialized boolean to true.
     */
    fun init(context: Context) {
        // The stream stays open until createSslContext() consumes and closes it, so calling init()
        // again replaces the stream without closing the earlier one.
        caFileInputStream = context.assets.open(ROOT_CERT_FILE)
        isInitialized = true
    }

    /**
     * Creates SSLContext based on the bundled root certificate for legacy support.
     */
    fun createSslContext(): SSLContext {
        // This fails with IllegalStateException when init() has not run, because caFileInputStream
        // would otherwise be uninitialized.
        check(isInitialized) { UninitializedPropertyAccessException("API not initialized") }
        val caInput: Certificate?
        try {
            val cf = CertificateFactory.getInstance(CF_INSTANCE)
            caInput = cf.generateCertificate(caFileInputStream)
        } finally {
            // The stream is always closed, even when parsing fails. A second call after this point
            // would read from a closed stream, so the context can effectively be built only once
            // per init().
            caFileInputStream.close()
        }

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // Loading with null creates an empty keystore, so only the bundled root certificate is
            // trusted, not the system CAs.
            load(null, null)
            setCertificateEntry(CERTIFICATE_ENTRY_ALIAS, caInput)
        }

        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm).apply {
            init(keyStore)
        }

        // Create an SSLContext that uses our TrustManager
        return SSLContext.getInstance(SSL_CONTEXT_PROTOCOL).apply {
            // Passing null key managers means no client certificate is sent; null randomness uses
            // the default SecureRandom.
            init(null, tmf.trustManagers, null)
        }
    }
}
