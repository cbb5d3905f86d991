/*
 * Builds ContactLastSeenResponse protobuf messages through a Kotlin DSL. The top-level function
 * wraps a fresh builder in Dsl, runs the caller's block against it, then builds the message. copy
 * does the same but starts from the receiver's toBuilder(), so fields the block does not touch
 * keep their current values. Dsl properties read and write straight through to the wrapped
 * builder, so later lines in a block see earlier writes.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecontactLastSeenResponse")
inline fun contactLastSeenResponse(block: com.lanvovo.protocol.ContactLastSeenResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse =
    com.lanvovo.protocol.ContactLastSeenResponseKt.Dsl._create(com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse.newBuilder()).apply { block() }._build()
object ContactLastSeenResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse = _builder.build()

        var lastSeen: kotlin.Long
            @JvmName("getLastSeen")
            get() = _builder.getLastSeen()
            @JvmName("setLastSeen")
            set(value) {
                _builder.setLastSeen(value)
            }
        fun clearLastSeen() {
            _builder.clearLastSeen()
        }

        var unavailabilitySetting: com.lanvovo.protocol.ContactsProto.UnavailabilitySetting
            @JvmName("getUnavailabilitySetting")
            get() = _builder.getUnavailabilitySetting()
            @JvmName("setUnavailabilitySetting")
            set(value) {
                _builder.setUnavailabilitySetting(value)
            }
        fun clearUnavailabilitySetting() {
            _builder.clearUnavailabilitySetting()
        }
        /**
         * @return Whether the unavailabilitySetting field is set.
         */
        fun hasUnavailabilitySetting(): kotlin.Boolean {
            return _builder.hasUnavailabilitySetting()
        }
    }
}
/**
 * The receiver stays unchanged; the block edits a separate builder, and a new message is returned.
 */
inline fun com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse.copy(block: com.lanvovo.protocol.ContactLastSeenResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.ContactLastSeenResponse =
    com.lanvovo.protocol.ContactLastSeenResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val com.lanvovo.protocol.ContactsProto.ContactLastSeenResponseOrBuilder.unavailabilitySettingOrNull: com.lanvovo.protocol.ContactsProto.UnavailabilitySetting?
  get() = if (hasUnavailabilitySetting()) getUnavailabilitySetting() else null
