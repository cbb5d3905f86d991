/*
 * Retrofit converter that turns a response body into a nano protobuf message by reflectively
 * creating an empty message of the configured class and merging the body bytes into it.
 */
package retrofit2.converter.protobuf.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ProtoResponseBodyConverter<T extends MessageNano> implements Converter<ResponseBody, T> {
    private final Class<T> typeClass;

    public ProtoResponseBodyConverter(Class<T> typeClass) {
        this.typeClass = typeClass;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // Reads the whole body into memory; the finally block closes it on success and on
            // failure.
            return MessageNano.mergeFrom(getNanoProtoInstance(), value.bytes());
        } catch (InvalidProtocolBufferNanoException e) {
            // Malformed protobuf bytes are rethrown as an unchecked exception, not an IOException.
            throw new RuntimeException(e);
        } finally {
            value.close();
        }
    }

    private T getNanoProtoInstance() {
        try {
            // The message class needs an accessible no-argument constructor.
            return typeClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Nanoproto instantiation failed", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
