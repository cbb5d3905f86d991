/*
 * Lets Kotlin code build a CasesProto.CaseFollowUpRequest by forwarding each property read and
 * write to a wrapped builder, which holds all state until _build. It covers one enum field with
 * its raw-number twin, one repeated string list and one free-text string. The repeated field is
 * read through a DslList view, and the functions that change it are extensions keyed to
 * SecondaryAnswerProxy, so they apply only to this field's list.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object CaseFollowUpRequestKt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.CasesProto.CaseFollowUpRequest = _builder.build()

        var primaryAnswer: com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.ReferralOutcome
          @JvmName("getPrimaryAnswer")
          get() = _builder.getPrimaryAnswer()
          @JvmName("setPrimaryAnswer")
          set(value) {
            _builder.setPrimaryAnswer(value)
          }
        fun clearPrimaryAnswer() {
          _builder.clearPrimaryAnswer()
        }

        /**
         * This is the raw number behind primaryAnswer; both views write the same builder field,
         * and clearPrimaryAnswer resets it.
         */
        var primaryAnswerValue: kotlin.Int
          @JvmName("getPrimaryAnswerValue")
          get() = _builder.getPrimaryAnswerValue()
          @JvmName("setPrimaryAnswerValue")
          set(value) {
            _builder.setPrimaryAnswerValue(value)
          }

         /**
          * The list is read fresh from the builder on each access, and changes go through the
          * extension functions below, not through the list itself.
          */
         public val secondaryAnswer: com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getSecondaryAnswerList()
          )
        /**
         * Each mutator carries its own JvmName because, after type erasure, every DslList
         * extension would otherwise end up with the same JVM signature.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addSecondaryAnswer")
        fun com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>.add(value: kotlin.String) {
          _builder.addSecondaryAnswer(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignSecondaryAnswer")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>.plusAssign(value: kotlin.String) {
          add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllSecondaryAnswer")
        fun com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
          _builder.addAllSecondaryAnswer(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllSecondaryAnswer")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
          addAll(values)
        }
        /**
         * Replaces the entry at index, which must lie within the current list; this never appends.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setSecondaryAnswer")
        operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>.set(index: kotlin.Int, value: kotlin.String) {
          _builder.setSecondaryAnswer(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearSecondaryAnswer")
        fun com.google.protobuf.kotlin.DslList<kotlin.String, SecondaryAnswerProxy>.clear() {
          _builder.clearSecondaryAnswer()
        }


        var freeformAnswer: kotlin.String
          @JvmName("getFreeformAnswer")
          get() = _builder.getFreeformAnswer()
          @JvmName("setFreeformAnswer")
          set(value) {
            _builder.setFreeformAnswer(value)
          }
        fun clearFreeformAnswer() {
          _builder.clearFreeformAnswer()
        }

        /**
         * This class is never instantiated; it only tags the DslList type so these extensions
         * match this field's list and no other.
         */
        class SecondaryAnswerProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
