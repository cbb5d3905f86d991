/*
 * Encodes a nano message as a protobuf request body.
 */
package retrofit2.converter.protobuf.nano;

import com.google.protobuf.nano.MessageNano;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ProtoRequestBodyConverter<T extends MessageNano> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    @Override
    public RequestBody convert(T value) {
        // The whole message is serialised to bytes before the body is built with the protobuf
        // media type.
        return RequestBody.create(MEDIA_TYPE, MessageNano.toByteArray(value));
    }
}
