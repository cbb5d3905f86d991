/*
 * Encodes a nano Envelope with Retrofit's nano protobuf request converter and decodes it with the
 * matching response converter. It then parses the same encoding as the lite Envelope. It also
 * checks that the factory declines a type that is not a message.
 */
package com.lanvovo.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvovo.protocol.nano.Protos;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.nano.ProtoConverterFactory;

import java.lang.annotation.Annotation;

public class NanoConverterTest {
    /**
     * Retrofit needs a base URL to build, though no request is ever sent here.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(ProtoConverterFactory.create()).build();

    @Test
    public void nanoEnvelopeGoesThroughRetrofitsConverters() throws Exception {
        Protos.Envelope sent = new Protos.Envelope();
        sent.senderId = 7L;
        sent.msgId = 42;

        Converter<Protos.Envelope, RequestBody> out =
                retrofit.requestBodyConverter(Protos.Envelope.class, new Annotation[0], new Annotation[0]);
        Buffer body = new Buffer();
        out.convert(sent).writeTo(body);

        Converter<ResponseBody, Protos.Envelope> in =
                retrofit.responseBodyConverter(Protos.Envelope.class, new Annotation[0]);
        Protos.Envelope read = in.convert(ResponseBody.create(MediaType.parse("application/x-protobuf"), body.readByteArray()));

        assertEquals(7L, read.senderId);
        assertEquals(42, read.msgId);
        // The same bytes parse as the lite Envelope, so both forms share one wire format.
        Buffer again = new Buffer();
        out.convert(sent).writeTo(again);
        com.lanvovo.protocol.Protos.Envelope lite = com.lanvovo.protocol.Protos.Envelope.parseFrom(again.readByteArray());
        assertEquals(7L, lite.getSenderId());
        // A null converter is how a factory tells Retrofit it cannot handle a type, which lets the
        // next factory try.
        assertNull(ProtoConverterFactory.create().responseBodyConverter(String.class, new Annotation[0], retrofit));
    }
}
