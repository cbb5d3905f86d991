package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;

import com.google.gson.Gson;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.lanvovo.nucleus.android.events.ErrorEvent;
import com.lanvovo.nucleus.android.model.ProtocolError;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.EventBus;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Inspects responses of status 400 and above, logs their body and, for 4xx only, posts the parsed
 * error on the event bus. The body is re-created from the bytes read before the response is returned.
 */
public class ErrorInterceptor extends BaseInterceptor {

    private final EventBus eventBus;

    @Inject
    public ErrorInterceptor(Context context, EventBus eventBus) {
        super(context);
        this.eventBus = eventBus;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request req = chain.request();
        final Response rsp = chain.proceed(req);
        int responseCode = rsp.code();
        Response result = rsp;
        if (responseCode >= 400) {
            try {
                final ResponseBody body = rsp.body();
                final MediaType type = body.contentType();
                // Reading the bytes consumes the body, so a new body is built from them for
                // anything downstream that reads this response's body.
                final byte[] data = body.bytes(); //we need to consume it , also if we want to intercept it for logging
                result = rsp.newBuilder().body(ResponseBody.create(type, data)).build();

                Timber.e("ERROR: " + type + " ::: " + new String(data));

                //our convention is: everything < 500 is client error, so we want to parse it
                //try parsing as protobuf and then as json and eventually post the protocol error
                if (responseCode < 500) {
                    ProtocolError protocolError = null;
                    Protos.Error error;
                    try {
                        error = Protos.Error.parseFrom(data);
                        protocolError = toProtocolError(error);
                    } catch (InvalidProtocolBufferNanoException e) {
                        String msgError = new String(data);
                        Gson gson = new Gson();
                        protocolError = gson.fromJson(msgError, ProtocolError.class);
                    }
                    // Gson returns null for an empty body, so no event is posted in that case.
                    if (protocolError != null)
                        eventBus.post(new ErrorEvent(ErrorEvent.Type.PROTOCOL_ERROR, protocolError));
                }
            } catch (Exception e) {
                Timber.e(e,"Error parsing protocol error for response: " + rsp);
            }

        }


        return result;
    }

    /**
     * Returns null for a null error; otherwise copies code, message and details.
     */
    public ProtocolError toProtocolError(Protos.Error error) {
        ProtocolError pe = null;
        if (error != null) {
            pe = new ProtocolError();
            pe.setCode(ProtocolError.ErrorCode.valueOf(error.code));
            pe.setMessage(error.message);
            pe.setDetails(error.details);
        }
        return pe;
    }
}
