/*
 * Plugs nano protobuf into Retrofit. For each declared body type, the factory returns a converter
 * only when the type is a MessageNano subclass. Returning null lets Retrofit ask the next
 * registered factory. Requests are encoded by ProtoRequestBodyConverter, and responses are decoded
 * by ProtoResponseBodyConverter from the type's class.
 */
package retrofit2.converter.protobuf.nano;

import com.google.protobuf.nano.MessageNano;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts nano messages to and from protobuf bodies. Types that are not nano message classes are
 * left to the next factory.
 */
public final class ProtoConverterFactory extends Converter.Factory {
    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The raw Class cast holds because isNano has already checked that type is a Class.
        return isNano(type) ? new ProtoResponseBodyConverter((Class) type) : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return isNano(type) ? new ProtoRequestBodyConverter<>() : null;
    }

    private static boolean isNano(Type type) {
        // Parameterised types such as List<Msg> are not Class instances and get no converter.
        return type instanceof Class && MessageNano.class.isAssignableFrom((Class<?>) type);
    }
}
