/*
 * Adds signed authentication headers to outgoing OkHttp requests once the client has a user id and
 * an active session. intercept builds a SignatureHeader protobuf from the client's clock-corrected
 * timestamp, user id, app version code, client type, and the URL-decoded request path with "{api}"
 * replaced by the server API version. It signs the message bytes with the client's crypto control
 * and sets the URL-safe, unwrapped Base64 result beside the uid header. Without keys, a request
 * already carrying the uid header fails with an IOException, and any other request passes through
 * unsigned.
 */
package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;
import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.AppInfoUtils;

import java.io.IOException;
import java.net.URLDecoder;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

@Singleton
public class AuthInterceptor extends BaseInterceptor {

    public static final String HEADER_X_LANVOVO_SIG = "x-lanvovo-sig";
    public static final String HEADER_X_LANVOVO_UID = "x-lanvovo-uid";

    /**
     * The uid header name with an empty value, in header-line form; requiresAuthentication treats
     * any request carrying the uid header, whatever its value, as needing keys.
     */
    public static final String REQUIRES_AUTHENTICATION = HEADER_X_LANVOVO_UID + ": ";


    @Inject
    public AuthInterceptor(Context context) {
        super(context);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        Context context = getContext();
        Client siloClient = getClient();

        if (hasKeys()) {
            //build a signature for the header.
            String requestPath = URLDecoder.decode(request.url().encodedPath(), "UTF-8");
            Timber.d("adding authentication headers...");
            // header() replaces any uid value already on the request, so a marker uid is
            // overwritten with the real user id.
            builder.header(HEADER_X_LANVOVO_UID, String.valueOf(siloClient.getUserId()));

            //build protobuffer header
            Protos.SignatureHeader signatureHeader = new Protos.SignatureHeader();
            signatureHeader.timestamp = siloClient.getNowCorrectedTs();
            signatureHeader.userId = siloClient.getUserId();
            signatureHeader.buildNumber = AppInfoUtils.getAppVersionCode(context);
            signatureHeader.uriPath = requestPath.replace("{api}",
                    String.valueOf(context.getResources().getInteger(R.integer.server_api_version)));
            // Beta builds report client type 1, all other builds 4.
            if (LanvovoUtils.isBetaApp(context))
                signatureHeader.clientType = 1;
            else
                signatureHeader.clientType = 4;

            try {
                String sigHeaderBase64 = Base64.encodeToString(
                        siloClient.getCryptoControl().signMessage(MessageNano.toByteArray(signatureHeader)),
                        Base64.URL_SAFE | Base64.NO_WRAP);
                builder.header(HEADER_X_LANVOVO_SIG, sigHeaderBase64);

                Timber.d("authentication headers added");
            } catch (CryptoControl.CryptoException e) {
                Timber.e(e, "Issues signing header");
            }
        } else {
            if (requiresAuthentication(request)) {
                throw new IOException("keys not loaded for authenticating request");
            }
        }

        return chain.proceed(builder.build());
    }

    private boolean requiresAuthentication(Request request) {
        return request.header(HEADER_X_LANVOVO_UID) != null;
    }

    private boolean hasKeys() {
        Client siloClient = getClient();
        // A user id of -1 means no user; both conditions must hold before headers are signed.
        return siloClient.getUserId() != -1 && siloClient.isSessionActive();
    }
}
