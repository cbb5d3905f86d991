/*
 * Builds Retrofit builders for the REST host named in the app resources. createRetrofitBuilder
 * sets an https base url and pins the host's certificates. It then lets configureClient add the
 * Hilt-provided interceptors and timeouts, installs a hostname verifier that logs mismatches, and
 * attaches the caller's converter factory. Each call creates a new OkHttpClient, so builders do
 * not share a client.
 */
package com.lanvovo.android.util.io;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.RetrofitUtilsEntryPoint;
import com.lanvovo.android.util.CollectionUtils;

import dagger.hilt.android.EarlyEntryPoints;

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

/**
 * Factory for the retrofit instances
 */
public class RetrofitUtils {

  public final Context context;

  /**
   * Both builder methods read resources or entry points through this context.
   */
  public RetrofitUtils(@Nullable Context context) {
    this.context = context;
  }

  public Retrofit.Builder createRetrofitBuilder(Converter.Factory converterFactory) {
    String host = context.getString(R.string.server_rest_host);
    Retrofit.Builder builder = new Retrofit.Builder()
        .baseUrl("https://" + host);

    OkHttpClient.Builder client = new OkHttpClient.Builder();

    // OkHttp accepts a connection to this host only if at least one certificate in its chain
    // matches one of these pins.
    CertificatePinner certificatePinner = new CertificatePinner.Builder()
        .add(host, "sha256/MyXdH+Q5PkQONZ5Innd3aAPnM84qUmaHC2e/dTzOyBg=")
        .add(host, "sha256/VgoC/joMR9Q0EU4eoJcU/tm0hlf8J73e3X+kMRc/1gY=")
        .add(host, "sha256/7e6S/9AVxGAeccRhhzXREKlPphj5eMSyv7jM65DqKag=")
        .build();

    client.certificatePinner(certificatePinner);

    configureClient(client);

    // The session is verified against the configured REST host. On failure, the pin of the first
    // peer certificate is added to the logged error, or left empty if the peer cannot be read, and
    // returning false refuses the connection.
    client.hostnameVerifier((hostName, sslSession) -> {
      boolean match = OkHostnameVerifier.INSTANCE.verify(host, sslSession);
      if (!match) {
        String pin = "";
        try {
          Certificate[] certificates = sslSession.getPeerCertificates();
          if (certificates != null && certificates.length > 0) {
            pin = CertificatePinner.pin(certificates[0]);
          }
        } catch (SSLPeerUnverifiedException ignore) {}
        String errorMessage = "Unable to verify host: " + hostName + ", Certificate: " + pin;
        Timber.e(new IllegalArgumentException(errorMessage), errorMessage);
      }
      return match;
    });

    builder.client(client.build());

    builder.addConverterFactory(converterFactory);

    return builder;
  }

  /**
   * Interceptors are read from a Hilt early entry point on every call and added in the set's
   * iteration order; an empty set adds none.
   */
  @SuppressWarnings("ConstantConditions")
  public void configureClient(OkHttpClient.Builder client) {
    //setup interceptors
    Set<Interceptor> interceptors = EarlyEntryPoints.get(context, RetrofitUtilsEntryPoint.class).interceptors();
    if (!CollectionUtils.isEmpty(interceptors)) {
      for (Interceptor interceptor : interceptors) {
        client.addInterceptor(interceptor);
      }
    }

    //setup timeouts
    client.connectTimeout(10, TimeUnit.SECONDS);
    // Connect waits up to 10 s and each read up to 60 s, while callTimeout caps the whole call at
    // 70 s, so a slow connect followed by a long read can still be cut off at 70 s.
    client.readTimeout(60, TimeUnit.SECONDS);
    client.callTimeout(70, TimeUnit.SECONDS);
  }
}
