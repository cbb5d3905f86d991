/*
 * Builds MiscProto.Surveys messages and their nested survey, question, answer option, answer
 * request and answer response messages through Kotlin lambda blocks. Each top-level entry function
 * makes an empty protobuf builder, wraps it in the matching Dsl class through the hidden _create,
 * runs the caller's block against that wrapper, and returns the finished message from _build.
 * Every Dsl property and clear function forwards straight to its one wrapped builder, so the
 * builder is the only state and writes land there in the order the block makes them. Repeated
 * fields appear as DslList views whose per-field proxy type picks the matching add, set and clear
 * extensions.
 */
package com.lanvovo.protocol

public object SurveysKt {
  /**
   * Each call starts from a fresh SurveyData builder, so two calls never share state, and the
   * returned message cannot be changed afterwards. For example, surveyData { title = "T" } returns
   * a message whose title is "T" while every other field keeps its default.
   */
  @kotlin.jvm.JvmName("_initializesurveyData")
  public inline fun surveyData(block: SurveysKt.SurveyDataKt.Dsl.() -> kotlin.Unit): MiscProto.Surveys.SurveyData =
    SurveysKt.SurveyDataKt.Dsl._create(MiscProto.Surveys.SurveyData.newBuilder()).apply { block() }._build()

  /**
   * Same create, run block, build sequence for SurveyAnswerRequest; answers added inside the block
   * keep the order in which they were added.
   */
  @kotlin.jvm.JvmName("_initializesurveyAnswerRequest")
  public inline fun surveyAnswerRequest(block: SurveysKt.SurveyAnswerRequestKt.Dsl.() -> kotlin.Unit): MiscProto.Surveys.SurveyAnswerRequest =
    SurveysKt.SurveyAnswerRequestKt.Dsl._create(MiscProto.Surveys.SurveyAnswerRequest.newBuilder()).apply { block() }._build()

  /**
   * Same sequence for SurveyAnswerResponse, whose Dsl exposes only the snackbar message field.
   */
  @kotlin.jvm.JvmName("_initializesurveyAnswerResponse")
  public inline fun surveyAnswerResponse(block: SurveysKt.SurveyAnswerResponseKt.Dsl.() -> kotlin.Unit): MiscProto.Surveys.SurveyAnswerResponse =
    SurveysKt.SurveyAnswerResponseKt.Dsl._create(MiscProto.Surveys.SurveyAnswerResponse.newBuilder()).apply { block() }._build()

  /**
   * Wraps the Surveys builder with no field accessors, only the create and build hooks.
   * ProtoDslMarker is a DslMarker, so inside a nested block the members of an outer Dsl cannot be
   * reached implicitly, which keeps an assignment from landing on the wrong message.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MiscProto.Surveys.Builder
  ) {
    // The constructor is private, so _create is the only way to get a Dsl. PublishedApi lets
    // public inline entry functions call this internal member after they are inlined into other
    // modules, and JvmSynthetic hides it from Java callers.
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MiscProto.Surveys.Builder): Dsl = Dsl(builder)

    }

    // Returns a message built from the builder's current contents. The entry functions call it
    // once, after the block has finished, so every write made in the block is included.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MiscProto.Surveys = _builder.build()
  }

  /**
   * Groups the SurveyData Dsl with the entry function for single questions and the nested
   * QuestionKt scope.
   */
  public object SurveyDataKt {
    /**
     * Builds one Question on its own fresh builder; the result joins a survey only when passed to
     * question.add or +=, for example question += SurveysKt.SurveyDataKt.question { questionId =
     * "q1" }.
     */
    @kotlin.jvm.JvmName("_initializequestion")
    public inline fun question(block: SurveysKt.SurveyDataKt.QuestionKt.Dsl.() -> kotlin.Unit): MiscProto.Surveys.SurveyData.Question =
      SurveysKt.SurveyDataKt.QuestionKt.Dsl._create(MiscProto.Surveys.SurveyData.Question.newBuilder()).apply { block() }._build()

    /**
     * Every property below reads and writes the wrapped builder directly, so a getter used inside
     * the block sees values set earlier in the same block.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: MiscProto.Surveys.SurveyData.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: MiscProto.Surveys.SurveyData.Builder): Dsl = Dsl(builder)

      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): MiscProto.Surveys.SurveyData = _builder.build()

      // Reading returns the builder's current value, or the field default when nothing was set;
      // the setter takes a non-null String, so null cannot be assigned from Kotlin.
      public var surveyId: kotlin.String
        @JvmName("getSurveyId")
        get() = _builder.getSurveyId()
        @JvmName("setSurveyId")
        set(value) {
          _builder.setSurveyId(value)
        }

      // After clearing, a read returns the field default rather than the last value set.
      public fun clearSurveyId() {
        _builder.clearSurveyId()
      }

      public var title: kotlin.String
        @JvmName("getTitle")
        get() = _builder.getTitle()
        @JvmName("setTitle")
        set(value) {
          _builder.setTitle(value)
        }

      public fun clearTitle() {
        _builder.clearTitle()
      }

      public var subTitle: kotlin.String
        @JvmName("getSubTitle")
        get() = _builder.getSubTitle()
        @JvmName("setSubTitle")
        set(value) {
          _builder.setSubTitle(value)
        }

      public fun clearSubTitle() {
        _builder.clearSubTitle()
      }

      // Each read wraps the builder's current question list in a new DslList. The QuestionProxy
      // type argument makes only the extensions declared for this field apply, so question.add
      // cannot resolve to another repeated field's add.
      public val question: com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getQuestionList()
        )
      /**
       * @param value The question to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addQuestion")
      public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>.add(value: MiscProto.Surveys.SurveyData.Question) {
        // Appends to the end of the builder's list and keeps existing entries, so adding the same
        // question twice stores two copies.
        _builder.addQuestion(value)
      }
      /**
       * @param value The question to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignQuestion")
      public inline operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>.plusAssign(value: MiscProto.Surveys.SurveyData.Question) {
        // The += form only delegates to add, so both spellings behave the same.
        add(value)
      }
      /**
       * @param values The question to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllQuestion")
      public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>.addAll(values: Iterable<MiscProto.Surveys.SurveyData.Question>) {
        // Appends every element of values in iteration order after the existing entries; an empty
        // iterable leaves the list unchanged.
        _builder.addAllQuestion(values)
      }
      /**
       * @param values The question to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllQuestion")
      public inline operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>.plusAssign(values: Iterable<MiscProto.Surveys.SurveyData.Question>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The question to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setQuestion")
      public operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>.set(index: kotlin.Int, value: MiscProto.Surveys.SurveyData.Question) {
        // Replaces the entry at index in place; as with List.set, the index must already exist,
        // and the list never grows here.
        _builder.setQuestion(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearQuestion")
      public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question, QuestionProxy>.clear() {
        // Empties the builder's whole question list, not just this view; the list getter then
        // wraps an empty list.
        _builder.clearQuestion()
      }
      // Plain string field with the same read, write and clear pattern as the title.
      public var submitText: kotlin.String
        @JvmName("getSubmitText")
        get() = _builder.getSubmitText()
        @JvmName("setSubmitText")
        set(value) {
          _builder.setSubmitText(value)
        }
      public fun clearSubmitText() {
        _builder.clearSubmitText()
      }

      // Same pattern again; clearAnswerOption-style resets return the field to its default.
      public var analyticsString: kotlin.String
        @JvmName("getAnalyticsString")
        get() = _builder.getAnalyticsString()
        @JvmName("setAnalyticsString")
        set(value) {
          _builder.setAnalyticsString(value)
        }
      public fun clearAnalyticsString() {
        _builder.clearAnalyticsString()
      }
      // Never instantiated because its constructor is private; it exists only as the second
      // DslList type argument that ties the extensions above to the question field.
      public class QuestionProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }

    /**
     * Holds the Question Dsl plus the entry function for answer options and the AnswerOptionKt
     * scope.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public object QuestionKt {
      /**
       * Builds one AnswerOption on a fresh builder; it is attached to a question only through
       * answerOption.add or +=.
       */
      @kotlin.jvm.JvmName("_initializeanswerOption")
      public inline fun answerOption(block: SurveysKt.SurveyDataKt.QuestionKt.AnswerOptionKt.Dsl.() -> kotlin.Unit): MiscProto.Surveys.SurveyData.Question.AnswerOption =
        SurveysKt.SurveyDataKt.QuestionKt.AnswerOptionKt.Dsl._create(MiscProto.Surveys.SurveyData.Question.AnswerOption.newBuilder()).apply { block() }._build()

      /**
       * Wraps a Question builder; the type field is exposed twice, as type and typeValue, over the
       * same stored number.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: MiscProto.Surveys.SurveyData.Question.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: MiscProto.Surveys.SurveyData.Question.Builder): Dsl = Dsl(builder)

        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): MiscProto.Surveys.SurveyData.Question = _builder.build()

        public var questionId: kotlin.String
          @JvmName("getQuestionId")
          get() = _builder.getQuestionId()
          @JvmName("setQuestionId")
          set(value) {
            _builder.setQuestionId(value)
          }
        public fun clearQuestionId() {
          _builder.clearQuestionId()
        }

        // Reads the enum constant for the stored number; assigning it also changes what typeValue
        // returns, since both go through one builder field.
        public var type: MiscProto.Surveys.SurveyData.Question.QuestionType
          @JvmName("getType")
          get() = _builder.getType()
          @JvmName("setType")
          set(value) {
            _builder.setType(value)
          }
        /**
         * Raw numeric value of [type].
         */
        public var typeValue: kotlin.Int
          @JvmName("getTypeValue")
          get() = _builder.getTypeValue()
          // A number with no matching QuestionType constant is kept as is; type then reads the
          // UNRECOGNIZED constant protobuf gives such enums, while typeValue still returns the
          // number.
          @JvmName("setTypeValue")
          set(value) {
            _builder.setTypeValue(value)
          }
        // Resets the one stored field, so both type and typeValue return the default afterwards.
        public fun clearType() {
          _builder.clearType()
        }

        // Plain string field; clearing restores its default.
        public var placeholder: kotlin.String
          @JvmName("getPlaceholder")
          get() = _builder.getPlaceholder()
          @JvmName("setPlaceholder")
          set(value) {
            _builder.setPlaceholder(value)
          }
        public fun clearPlaceholder() {
          _builder.clearPlaceholder()
        }

        // Same view pattern as the survey's question list, with AnswerOptionProxy selecting these
        // extensions.
        public val answerOption: com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAnswerOptionList()
          )
        /**
         * @param value The answerOption to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAnswerOption")
        public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>.add(value: MiscProto.Surveys.SurveyData.Question.AnswerOption) {
          // Appends after existing options, so options keep their insertion order.
          _builder.addAnswerOption(value)
        }
        /**
         * @param value The answerOption to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAnswerOption")
        public inline operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>.plusAssign(value: MiscProto.Surveys.SurveyData.Question.AnswerOption) {
          // Delegates to add, so += and add behave the same.
          add(value)
        }
        /**
         * @param values The answerOption to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllAnswerOption")
        public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>.addAll(values: Iterable<MiscProto.Surveys.SurveyData.Question.AnswerOption>) {
          // Appends all values in iteration order; an empty iterable changes nothing.
          _builder.addAllAnswerOption(values)
        }
        /**
         * @param values The answerOption to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAnswerOption")
        public inline operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>.plusAssign(values: Iterable<MiscProto.Surveys.SurveyData.Question.AnswerOption>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The answerOption to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setAnswerOption")
        public operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>.set(index: kotlin.Int, value: MiscProto.Surveys.SurveyData.Question.AnswerOption) {
          // Replaces the option at an index that must already exist; it does not append.
          _builder.setAnswerOption(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearAnswerOption")
        public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyData.Question.AnswerOption, AnswerOptionProxy>.clear() {
          // Removes every option from the builder's list.
          _builder.clearAnswerOption()
        }
        // Type marker only, never instantiated, used to bind the extensions above to the
        // answerOption field.
        public class AnswerOptionProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      }

      /**
       * Contains only the AnswerOption Dsl; options are started through QuestionKt.answerOption.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public object AnswerOptionKt {
        /**
         * Wraps an AnswerOption builder with two string fields, key and text.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        public class Dsl private constructor(
          private val _builder: MiscProto.Surveys.SurveyData.Question.AnswerOption.Builder
        ) {
          public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: MiscProto.Surveys.SurveyData.Question.AnswerOption.Builder): Dsl = Dsl(builder)

          }

          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _build(): MiscProto.Surveys.SurveyData.Question.AnswerOption = _builder.build()

          /**
           * Reads the current key, or the default when unset; setting replaces any earlier key.
           */
          public var key: kotlin.String
            @JvmName("getKey")
            get() = _builder.getKey()
            @JvmName("setKey")
            set(value) {
              _builder.setKey(value)
            }
          public fun clearKey() {
            _builder.clearKey()
          }

          /**
           * Same read, write and clear pattern as key.
           */
          public var text: kotlin.String
            @JvmName("getText")
            get() = _builder.getText()
            @JvmName("setText")
            set(value) {
              _builder.setText(value)
            }
          public fun clearText() {
            _builder.clearText()
          }
        }
      }
    }
  }

  /**
   * Groups the SurveyAnswerRequest Dsl, the entry function for single answers and the AnswerKt
   * scope.
   */
  public object SurveyAnswerRequestKt {
    /**
     * Builds one Answer on a fresh builder; it joins a request only when passed to answer.add or
     * +=.
     */
    @kotlin.jvm.JvmName("_initializeanswer")
    public inline fun answer(block: SurveysKt.SurveyAnswerRequestKt.AnswerKt.Dsl.() -> kotlin.Unit): MiscProto.Surveys.SurveyAnswerRequest.Answer =
      SurveysKt.SurveyAnswerRequestKt.AnswerKt.Dsl._create(MiscProto.Surveys.SurveyAnswerRequest.Answer.newBuilder()).apply { block() }._build()

    /**
     * Wraps a SurveyAnswerRequest builder whose only field shown is the repeated answer list.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: MiscProto.Surveys.SurveyAnswerRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: MiscProto.Surveys.SurveyAnswerRequest.Builder): Dsl = Dsl(builder)

      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): MiscProto.Surveys.SurveyAnswerRequest = _builder.build()

      // Each read wraps the builder's current answers in a new DslList; AnswerProxy limits the
      // extensions below to this field.
      public val answer: com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getAnswerList()
        )
      /**
       * @param value The answer to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAnswer")
      public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>.add(value: MiscProto.Surveys.SurveyAnswerRequest.Answer) {
        // Appends after existing answers; duplicates are kept as separate entries.
        _builder.addAnswer(value)
      }
      /**
       * @param value The answer to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAnswer")
      public inline operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>.plusAssign(value: MiscProto.Surveys.SurveyAnswerRequest.Answer) {
        // Delegates to add, so both spellings behave the same.
        add(value)
      }
      /**
       * @param values The answer to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllAnswer")
      public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>.addAll(values: Iterable<MiscProto.Surveys.SurveyAnswerRequest.Answer>) {
        // Appends all values in iteration order; an empty iterable leaves the list unchanged.
        _builder.addAllAnswer(values)
      }
      /**
       * @param values The answer to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllAnswer")
      public inline operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>.plusAssign(values: Iterable<MiscProto.Surveys.SurveyAnswerRequest.Answer>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The answer to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setAnswer")
      public operator fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>.set(index: kotlin.Int, value: MiscProto.Surveys.SurveyAnswerRequest.Answer) {
        // Replaces the answer at an index that must already exist in the list.
        _builder.setAnswer(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearAnswer")
      public fun com.google.protobuf.kotlin.DslList<MiscProto.Surveys.SurveyAnswerRequest.Answer, AnswerProxy>.clear() {
        // Removes every answer from the builder.
        _builder.clearAnswer()
      }
      // Type marker only, never instantiated, binding the extensions above to the answer field.
      public class AnswerProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }

    /**
     * Contains only the Answer Dsl; answers are started through SurveyAnswerRequestKt.answer.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public object AnswerKt {
      /**
       * Wraps an Answer builder holding a question id and a repeated list of string values.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: MiscProto.Surveys.SurveyAnswerRequest.Answer.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: MiscProto.Surveys.SurveyAnswerRequest.Answer.Builder): Dsl = Dsl(builder)

        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): MiscProto.Surveys.SurveyAnswerRequest.Answer = _builder.build()

        /**
         * Reads the current question id, or the default when unset; setting replaces any earlier
         * id.
         */
        public var questionId: kotlin.String
          @JvmName("getQuestionId")
          get() = _builder.getQuestionId()
          @JvmName("setQuestionId")
          set(value) {
            _builder.setQuestionId(value)
          }
        public fun clearQuestionId() {
          _builder.clearQuestionId()
        }

        /**
         * A list of plain strings, so one answer can carry several values; adding "a" and then "b"
         * leaves the list as "a", "b".
         */
        public val answerValue: com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAnswerValueList()
          )
        /**
         * @param value The answerValue to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAnswerValue")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>.add(value: kotlin.String) {
          // Appends one value after the existing ones; the same string added twice is stored
          // twice.
          _builder.addAnswerValue(value)
        }
        /**
         * @param value The answerValue to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAnswerValue")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>.plusAssign(value: kotlin.String) {
          // Delegates to add, so += and add behave the same.
          add(value)
        }
        /**
         * @param values The answerValue to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllAnswerValue")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>.addAll(values: Iterable<kotlin.String>) {
          // Appends every string in iteration order; an empty iterable changes nothing.
          _builder.addAllAnswerValue(values)
        }
        /**
         * @param values The answerValue to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAnswerValue")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>.plusAssign(values: Iterable<kotlin.String>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The answerValue to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setAnswerValue")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>.set(index: kotlin.Int, value: kotlin.String) {
          // Replaces the value at an index that must already exist; it does not grow the list.
          _builder.setAnswerValue(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearAnswerValue")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, AnswerValueProxy>.clear() {
          // Removes every value from this answer's list.
          _builder.clearAnswerValue()
        }
        /**
         * Type marker only, never instantiated, binding the extensions above to the answerValue
         * field.
         */
        public class AnswerValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      }
    }
  }

  /**
   * Contains only the Dsl for SurveyAnswerResponse, which is started through
   * SurveysKt.surveyAnswerResponse.
   */
  public object SurveyAnswerResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: MiscProto.Surveys.SurveyAnswerResponse.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: MiscProto.Surveys.SurveyAnswerResponse.Builder): Dsl = Dsl(builder)

      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): MiscProto.Surveys.SurveyAnswerResponse = _builder.build()

      /**
       * Reads the current message, or the default when unset; setting replaces any earlier
       * message.
       */
      public var snackbarMessage: kotlin.String
        @JvmName("getSnackbarMessage")
        get() = _builder.getSnackbarMessage()
        @JvmName("setSnackbarMessage")
        set(value) {
          _builder.setSnackbarMessage(value)
        }
      /**
       * After clearing, a read returns the field default rather than the last message set.
       */
      public fun clearSnackbarMessage() {
        _builder.clearSnackbarMessage()
      }
    }
  }
}
