/*
 * Builds a Retrofit builder whose OkHttp client talks HTTPS to the host named in the
 * server_rest_host string resource. createRetrofitBuilder sets a TLS socket factory and calls
 * configureClient for the injected interceptors and the timeouts. It then pins the host to three
 * certificate hashes and installs a hostname verifier that logs the peer's certificate pin when
 * the check fails. The caller gets the builder back with the client and converter already set and
 * must still call build.
 */
package com.lanvovo.nucleus.android.util.io;

import android.content.Context;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.RetrofitUtilsEntryPoint;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.security.cert.Certificate;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

public class RetrofitUtils {

    /**
     * Used both to read string resources and to reach the Hilt application entry point in
     * configureClient.
     */
    public final Context context;

    public RetrofitUtils(Context context) {
        this.context = context;
    }

    public Retrofit.Builder createRetrofitBuilder(Converter.Factory converterFactory) {
        // The same host feeds the base URL, the certificate pins and the hostname check, so
        // changing the resource changes all three.
        final String host = context.getString(R.string.server_rest_host);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl("https://" + host);
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // If the socket factory cannot be created or applied, the error is only logged and the
        // client is built without it.
        try {
            httpClient.sslSocketFactory(new TLSSocketFactory());
        } catch (Exception e) {
            Timber.w(e, "error configuring the TLSSocketFactory");
        }

        // Interceptors and timeouts come from configureClient, which is public and can be
        // overridden.
        configureClient(httpClient);

        httpClient.certificatePinner(
                new CertificatePinner.Builder().add(host, "sha256/MyXdH+Q5PkQONZ5Innd3aAPnM84qUmaHC2e/dTzOyBg=")
                        .add(host, "sha256/VgoC/joMR9Q0EU4eoJcU/tm0hlf8J73e3X+kMRc/1gY=")
                        .add(host, "sha256/7e6S/9AVxGAeccRhhzXREKlPphj5eMSyv7jM65DqKag=")
                        .build());

        // The certificate is checked against the configured host, not against the argument s,
        // which is used only in the log message.
        httpClient.hostnameVerifier((s, sslSession) -> {
            boolean valid = OkHostnameVerifier.INSTANCE.verify(host, sslSession);
            if (!valid) {
                // Stays empty when the session has no peer certificates or they are unverified, so
                // the log then shows an empty certificate value.
                String hex = "";
                try {
                    Certificate[] certificates = sslSession.getPeerCertificates();

                    if (certificates != null && certificates.length > 0) {
                        hex = CertificatePinner.pin(certificates[0]);
                    }

                } catch (SSLPeerUnverifiedException ignored) {
                }

                String str = "Unable to verify host: " + s + ", Certificate: " + hex;
                // The exception only carries a stack trace into the log and is never thrown; the
                // connection fails through the false return value.
                final IllegalArgumentException exception = new IllegalArgumentException(str);

                Timber.e(exception, str);
            }

            return valid;
        });

        retrofitBuilder.client(httpClient.build());
        // Retrofit consults converter factories in the order they were added, so factories the
        // caller adds later come after this one.
        retrofitBuilder.addConverterFactory(converterFactory);

        return retrofitBuilder;
    }

    /**
     * Adds each interceptor from the Hilt-provided set in iteration order, and none when
     * CollectionUtils reports the set as empty.
     */
    public void configureClient(OkHttpClient.Builder httpClient) {
        // configure interceptors
        RetrofitUtilsEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(
                        context,
                        RetrofitUtilsEntryPoint.class
                );

        Set<Interceptor> interceptors = entryPoint.interceptors();
        if (!CollectionUtils.isEmpty(interceptors)) {
            for (Interceptor interceptor : interceptors) {
                httpClient.addInterceptor(interceptor);
            }
        }

        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        // The 70 s call limit equals the 10 s connect timeout plus the 60 s read timeout, so a
        // call that uses both limits in full is cut off at 70 s.
        httpClient.callTimeout(70, TimeUnit.SECONDS);
    }
}
