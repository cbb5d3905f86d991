/*
 * Wraps a protobuf Ack builder in a Kotlin DSL receiver so the message's fields can be read and
 * assigned as properties inside a builder block. Every getter, setter and clear call goes straight
 * to the one wrapped builder, which holds all the state, and _build then turns that state into an
 * immutable Ack.
 */
package com.lanvovo.protocol

object AckKt {
    /**
     * ProtoDslMarker stops a nested builder block from implicitly reaching this outer receiver's
     * members, and the private constructor means instances come only from _create.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.lanvovo.protocol.Protos.Ack.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline entry points call this internal factory, and
             * JvmSynthetic hides it from Java callers.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.Protos.Ack.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.Protos.Ack = _builder.build()

        var msgId: kotlin.Int
            @JvmName("getMsgId")
            get() = _builder.getMsgId()
            @JvmName("setMsgId")
            set(value) {
                _builder.setMsgId(value)
            }
        fun clearMsgId() {
            _builder.clearMsgId()
        }

        var ts: kotlin.Long
            @JvmName("getTs")
            get() = _builder.getTs()
            @JvmName("setTs")
            set(value) {
                _builder.setTs(value)
            }
        fun clearTs() {
            _builder.clearTs()
        }

        var timeoutMs: kotlin.Int
            @JvmName("getTimeoutMs")
            get() = _builder.getTimeoutMs()
            @JvmName("setTimeoutMs")
            set(value) {
                _builder.setTimeoutMs(value)
            }
        fun clearTimeoutMs() {
            _builder.clearTimeoutMs()
        }

        var userAnalyticListData: com.google.protobuf.ByteString
            @JvmName("getUserAnalyticListData")
            get() = _builder.getUserAnalyticListData()
            @JvmName("setUserAnalyticListData")
            set(value) {
                _builder.setUserAnalyticListData(value)
            }
        fun clearUserAnalyticListData() {
            _builder.clearUserAnalyticListData()
        }
    }
}
