/*
 * Wraps the AdjustParams protobuf builder so its three string identifiers can be assigned as
 * properties inside a DSL block. Each getter, setter and clear call forwards to the single builder
 * captured at construction, and _build turns that builder's current state into an AdjustParams.
 */
package com.lanvovo.protocol

object AdjustParamsKt {
    /**
     * The private constructor together with the PublishedApi _create means only the inline entry
     * points create instances, and ProtoDslMarker keeps nested blocks from implicitly using this
     * receiver.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.lanvovo.protocol.Protos.AdjustParams.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.Protos.AdjustParams.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.Protos.AdjustParams = _builder.build()

        var adjustId: kotlin.String
            @JvmName("getAdjustId")
            get() = _builder.getAdjustId()
            /**
             * The property type is a non-null String, so Kotlin rejects null at compile time
             * before anything reaches the builder.
             */
            @JvmName("setAdjustId")
            set(value) {
                _builder.setAdjustId(value)
            }
        fun clearAdjustId() {
            _builder.clearAdjustId()
        }

        var idfa: kotlin.String
            @JvmName("getIdfa")
            get() = _builder.getIdfa()
            @JvmName("setIdfa")
            set(value) {
                _builder.setIdfa(value)
            }
        fun clearIdfa() {
            _builder.clearIdfa()
        }

        var gpsAdid: kotlin.String
            @JvmName("getGpsAdid")
            get() = _builder.getGpsAdid()
            @JvmName("setGpsAdid")
            set(value) {
                _builder.setGpsAdid(value)
            }
        fun clearGpsAdid() {
            _builder.clearGpsAdid()
        }
    }
}
