/*
 * Builds one shared Json configuration for the API client that tolerates unknown keys and lenient
 * input, and serializes Locale through a contextual string serializer.
 */
package com.ixsafen.api.client

import com.ixsafen.api.client.serializers.LocaleAsStringSerializer
import java.util.Locale
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

val jsonParserInstance get() = jsonParser

@OptIn(ExperimentalSerializationApi::class)
private val jsonParser = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
    explicitNulls = false
    serializersModule = SerializersModule {
        contextual(Locale::class, LocaleAsStringSerializer)
    }
    // Null or unknown-enum input for a field with a default falls back to that default.
    coerceInputValues = true
}
