/*
 * Lets Kotlin code build a CasesProto.CaseHistory through a Dsl that forwards every property to a
 * wrapped builder, the only holder of state, and turns it into a message with _build. The three
 * string fields are plain get, set and clear pairs. The messages list is read as a DslList view
 * and is changed only through extension functions tagged with MessagesProxy, which append, replace
 * by index or empty the list in the builder.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object CaseHistoryKt {
    /**
     * The opt-in annotation lets this class use protobuf Kotlin APIs gated by that marker, and the
     * private constructor routes creation through _create.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseHistory.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseHistory.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.CasesProto.CaseHistory = _builder.build()

        var caseId: kotlin.String
          @JvmName("getCaseId")
          get() = _builder.getCaseId()
          @JvmName("setCaseId")
          set(value) {
            _builder.setCaseId(value)
          }
        /**
         * Clearing any one of the three strings leaves the other two and the messages list as they
         * are.
         */
        fun clearCaseId() {
          _builder.clearCaseId()
        }

        var pageId: kotlin.String
          @JvmName("getPageId")
          get() = _builder.getPageId()
          @JvmName("setPageId")
          set(value) {
            _builder.setPageId(value)
          }
        fun clearPageId() {
          _builder.clearPageId()
        }

        var nextPage: kotlin.String
          @JvmName("getNextPage")
          get() = _builder.getNextPage()
          @JvmName("setNextPage")
          set(value) {
            _builder.setNextPage(value)
          }
        fun clearNextPage() {
          _builder.clearNextPage()
        }

         /**
          * The list is reread from the builder on every access, so it shows messages added earlier
          * in the same block.
          */
         public val messages: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getMessagesList()
          )
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addMessages")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseMessage) {
          _builder.addMessages(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignMessages")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseMessage) {
          add(value)
        }
        /**
         * Appends the values in iteration order after any messages already present.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllMessages")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseMessage>) {
          _builder.addAllMessages(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllMessages")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseMessage>) {
          addAll(values)
        }
        /**
         * Replaces the message at index, which must already exist; to append, use add or
         * plusAssign.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setMessages")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseMessage) {
          _builder.setMessages(index, value)
        }
        /**
         * Empties the whole list, since no function here removes a single entry.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearMessages")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseMessage, MessagesProxy>.clear() {
          _builder.clearMessages()
        }

        /**
         * This class is never instantiated; it only narrows the DslList type so these extensions
         * bind to the messages list alone.
         */
        class MessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
