/*
 * Writes a Locale as a single JSON string holding its language tag, and reads it back the same
 * way.
 */
package com.ixsafen.api.client.serializers

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A locale as its language tag, such as "en-GB". */
object LocaleAsStringSerializer : KSerializer<Locale> {
    override val descriptor = PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Locale) = encoder.encodeString(value.toLanguageTag())

    /**
     * Ill-formed input does not throw: the well-formed leading part is kept, and when there is
     * none the result is an empty locale.
     */
    override fun deserialize(decoder: Decoder): Locale = Locale.forLanguageTag(decoder.decodeString())
}
