/*
 * Defines the DSL for building CaseFeedbackRequest messages, which carry a question id and a list
 * of answer-key strings. The Dsl wraps one builder. questionId is a plain field, while answerKeys
 * is a repeated field edited through DslList extension functions that write straight to the
 * builder. The caseFeedbackRequest and copy functions create this Dsl, run the caller's block, and
 * build the message.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

public object CaseFeedbackRequestKt {
  @Suppress("NAME_SHADOWING")
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: CasesProto.CaseFeedbackRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      @Suppress("NOTHING_TO_INLINE")
      internal fun _create(builder: CasesProto.CaseFeedbackRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): CasesProto.CaseFeedbackRequest = _builder.build()

    /**
     * Reads 0 until set, and clearQuestionId restores 0.
     */
    public var questionId: kotlin.Long
      @JvmName("getQuestionId")
      get() = _builder.questionId
      @JvmName("setQuestionId")
      set(value) {
        _builder.questionId = value
      }
    public fun clearQuestionId() {
      _builder.clearQuestionId()
    }

     /**
      * Order is preserved and duplicates are allowed. For example, adding "a" twice yields two
      * entries.
      */
     public val answerKeys: com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.answerKeysList
      )
    /**
     * @param value The answerKeys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAnswerKeys")
    @Suppress("UNUSED_PARAMETER")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>.add(value: kotlin.String) {
      _builder.addAnswerKeys(value)
    }
    /**
     * @param value The answerKeys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAnswerKeys")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The answerKeys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllAnswerKeys")
    @Suppress("UNUSED_PARAMETER")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in the Iterable's order. An empty Iterable changes nothing.
      _builder.addAllAnswerKeys(values)
    }
    /**
     * @param values The answerKeys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllAnswerKeys")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The answerKeys to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setAnswerKeys")
    @Suppress("UNUSED_PARAMETER")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing key. An index at or past the list size throws instead of appending.
      _builder.setAnswerKeys(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearAnswerKeys")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerKeysProxy>.clear() {
      _builder.clearAnswerKeys()
    }
    /**
     * Type tag with a private constructor that binds the extensions above to answerKeys only.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AnswerKeysProxy private constructor() : com.google.protobuf.kotlin.DslProxy()  }
}
