/*
 * Defines the Kotlin DSL scopes for building CaseFeedbackCard messages and their nested Answer
 * entries. Each Dsl holds one protobuf builder. Its properties read and write that builder field
 * by field, and its list helpers append to or replace entries in repeated fields in place. A
 * message exists only once an entry function calls _build after the caller's block returns.
 * Because Answer can hold further Answer values in subAnswers, answer trees are built bottom-up
 * with answer and then added to a parent.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Groups the card's Dsl, the answer factory and AnswerKt. The object itself has no fields and
 * holds no state.
 */
public object CaseFeedbackCardKt {
  /**
   * Builds a standalone Answer from a fresh builder. The leading hyphen in the JVM name means Java
   * source cannot call it by name. The result is immutable, so adding it to a list stores a
   * finished value.
   */
  @kotlin.jvm.JvmName("-initializeanswer")
  public inline fun answer(block: CaseFeedbackCardKt.AnswerKt.Dsl.() -> kotlin.Unit): CasesProto.CaseFeedbackCard.Answer =
    CaseFeedbackCardKt.AnswerKt.Dsl._create(CasesProto.CaseFeedbackCard.Answer.newBuilder()).apply { block() }._build()

  @Suppress("NAME_SHADOWING")
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: CasesProto.CaseFeedbackCard.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      @Suppress("NOTHING_TO_INLINE")
      internal fun _create(builder: CasesProto.CaseFeedbackCard.Builder): Dsl = Dsl(builder)
    }

    // Returns the builder's build() result. Changes made to the builder afterwards do not alter a
    // message already returned.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): CasesProto.CaseFeedbackCard = _builder.build()

    // Every scalar property here reads and writes the builder directly. On a fresh builder, reads
    // return the proto defaults (false, 0, empty string), and each clear function restores that
    // default.
    public var displayFeedbackCard: kotlin.Boolean
      @JvmName("getDisplayFeedbackCard")
      get() = _builder.displayFeedbackCard
      @JvmName("setDisplayFeedbackCard")
      set(value) {
        _builder.displayFeedbackCard = value
      }
    public fun clearDisplayFeedbackCard() {
      _builder.clearDisplayFeedbackCard()
    }

    // This is a Long, the same type as CaseFeedbackRequest.questionId, so a card's id can be
    // passed to a request without conversion.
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

    public var headline: kotlin.String
      @JvmName("getHeadline")
      get() = _builder.headline
      @JvmName("setHeadline")
      set(value) {
        _builder.headline = value
      }
    public fun clearHeadline() {
      _builder.clearHeadline()
    }

    public var headlineReason: kotlin.String
      @JvmName("getHeadlineReason")
      get() = _builder.headlineReason
      @JvmName("setHeadlineReason")
      set(value) {
        _builder.headlineReason = value
      }
    public fun clearHeadlineReason() {
      _builder.clearHeadlineReason()
    }

     // The DslList wraps the builder's list as read at that moment. The extension functions below
     // ignore that wrapper and write to _builder. The AnswersProxy type argument ties those
     // extensions to this list only.
     public val answers: com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.answersList
      )
    /**
     * @param value The answers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAnswers")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>.add(value: CasesProto.CaseFeedbackCard.Answer) {
      // Appends at the end, and duplicates are kept. For example, adding the same answer twice
      // gives two entries.
      _builder.addAnswers(value)
    }
    /**
     * @param value The answers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAnswers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>.plusAssign(value: CasesProto.CaseFeedbackCard.Answer) {
      // Makes answers += a shorthand for add, inlined at the call site.
      add(value)
    }
    /**
     * @param values The answers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllAnswers")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CaseFeedbackCard.Answer>) {
      // Appends in the Iterable's order. An empty Iterable leaves the list as it was.
      _builder.addAllAnswers(values)
    }
    /**
     * @param values The answers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllAnswers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>.plusAssign(values: kotlin.collections.Iterable<CasesProto.CaseFeedbackCard.Answer>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The answers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setAnswers")
    public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>.set(index: kotlin.Int, value: CasesProto.CaseFeedbackCard.Answer) {
      // Replaces an existing entry. An index outside 0 until size throws instead of appending; for
      // example, set(2, a) on a two-entry list fails.
      _builder.setAnswers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearAnswers")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, AnswersProxy>.clear() {
      // Removes every entry. To drop a single one, clear the list and re-add the rest with addAll.
      _builder.clearAnswers()
    }
    // Has a private constructor and no members, and is never instantiated; it serves only as the
    // DslList type tag that selects the answers extensions.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AnswersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public object AnswerKt {
    /**
     * Same pattern as the card Dsl one level down: a private builder, a _create/_build pair for
     * the inline entry points, and accessors for each field.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: CasesProto.CaseFeedbackCard.Answer.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        @Suppress("NOTHING_TO_INLINE")
        internal fun _create(builder: CasesProto.CaseFeedbackCard.Answer.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CaseFeedbackCard.Answer = _builder.build()

      /**
       * key, value and modalTitle are plain strings that read as empty until set.
       */
      public var key: kotlin.String
        @JvmName("getKey")
        get() = _builder.key
        @JvmName("setKey")
        set(value) {
          _builder.key = value
        }
      public fun clearKey() {
        _builder.clearKey()
      }

      /**
       * Inside the setter, value names the incoming argument, not this property, so the line
       * writes the argument into the builder.
       */
      public var value: kotlin.String
        @JvmName("getValue")
        get() = _builder.value
        @JvmName("setValue")
        set(value) {
          _builder.value = value
        }
      public fun clearValue() {
        _builder.clearValue()
      }

      /**
       * answerType and answerTypeValue are two views of one stored field: the enum and its raw
       * number. Setting either one changes both, and clearAnswerType resets the shared field.
       */
      public var answerType: CasesProto.CaseFeedbackCard.Answer.AnswerType
        @JvmName("getAnswerType")
        get() = _builder.answerType
        @JvmName("setAnswerType")
        set(value) {
          _builder.answerType = value
        }
      /**
       * A number the enum does not declare is stored as is, and answerType then reads as
       * UNRECOGNIZED.
       */
      public var answerTypeValue: kotlin.Int
        @JvmName("getAnswerTypeValue")
        get() = _builder.answerTypeValue
        @JvmName("setAnswerTypeValue")
        set(value) {
          _builder.answerTypeValue = value
        }
      public fun clearAnswerType() {
        _builder.clearAnswerType()
      }

      public var modalTitle: kotlin.String
        @JvmName("getModalTitle")
        get() = _builder.modalTitle
        @JvmName("setModalTitle")
        set(value) {
          _builder.modalTitle = value
        }
      public fun clearModalTitle() {
        _builder.clearModalTitle()
      }

       /**
        * Nested answers of the same Answer type. They follow the same list rules as the card's
        * answers, but are tagged with SubAnswersProxy so the two sets of extensions never mix.
        */
       public val subAnswers: com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.subAnswersList
        )
      /**
       * @param value The subAnswers to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addSubAnswers")
      @Suppress("UNUSED_PARAMETER")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>.add(value: CasesProto.CaseFeedbackCard.Answer) {
        // The receiver list is unused. The call goes straight to this Answer's builder, not to any
        // enclosing card.
        _builder.addSubAnswers(value)
      }
      /**
       * @param value The subAnswers to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignSubAnswers")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>.plusAssign(value: CasesProto.CaseFeedbackCard.Answer) {
        add(value)
      }
      /**
       * @param values The subAnswers to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllSubAnswers")
      @Suppress("UNUSED_PARAMETER")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CaseFeedbackCard.Answer>) {
        _builder.addAllSubAnswers(values)
      }
      /**
       * @param values The subAnswers to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllSubAnswers")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>.plusAssign(values: kotlin.collections.Iterable<CasesProto.CaseFeedbackCard.Answer>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The subAnswers to set.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setSubAnswers")
      @Suppress("UNUSED_PARAMETER")
      public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>.set(index: kotlin.Int, value: CasesProto.CaseFeedbackCard.Answer) {
        // An index at or past the current size throws rather than growing the list.
        _builder.setSubAnswers(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearSubAnswers")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFeedbackCard.Answer, SubAnswersProxy>.clear() {
        _builder.clearSubAnswers()
      }
      /**
       * Type tag only, with a private constructor, that binds the subAnswers extensions above to
       * this list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class SubAnswersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /**
       * A message-typed field. Reading it while unset returns the default CaseFollowUp instance,
       * not null, so use hasCaseFollowUp to tell unset apart from empty.
       */
      public var caseFollowUp: CasesProto.CaseViewResponse.CaseFollowUp
        @JvmName("getCaseFollowUp")
        get() = _builder.caseFollowUp
        @JvmName("setCaseFollowUp")
        set(value) {
          _builder.caseFollowUp = value
        }
      /**
       * After this call, hasCaseFollowUp returns false again.
       */
      public fun clearCaseFollowUp() {
        _builder.clearCaseFollowUp()
      }
      /**
       * @return Whether the caseFollowUp field is set.
       */
      public fun hasCaseFollowUp(): kotlin.Boolean {
        // Returns true once a value has been assigned, even if that value equals the default
        // instance.
        return _builder.hasCaseFollowUp()
      }
    }
  }
}
