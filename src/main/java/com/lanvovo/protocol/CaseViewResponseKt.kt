package com.lanvovo.protocol

/**
 * Kotlin builder DSL for CaseViewResponse and its nested messages; every property reads or writes
 * straight through to the wrapped protobuf builder.
 */
object CaseViewResponseKt {
  /**
   * The private constructor means instances come only from _create, so each Dsl wraps exactly one
   * builder for the length of one initializer or copy block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: CasesProto.CaseViewResponse.Builder
  ) {
    companion object {
      /**
       * Kept internal but published so the public inline builder functions can call it from other
       * modules after inlining.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: CasesProto.CaseViewResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build on the wrapped builder; the block has already run by the time this is reached,
     * so every edit made in it is included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): CasesProto.CaseViewResponse = _builder.build()

    /**
     * Reading this when unset yields the default CaseHeader, not null; check hasCaseHeader first
     * to tell the two apart.
     */
    public var caseHeader: CasesProto.CaseHeader
      @JvmName("getCaseHeader")
      get() = _builder.getCaseHeader()
      @JvmName("setCaseHeader")
      set(value) {
        _builder.setCaseHeader(value)
      }
    public fun clearCaseHeader() {
      _builder.clearCaseHeader()
    }
    /**
     * @return Whether the caseHeader field is set.
     */
    public fun hasCaseHeader(): kotlin.Boolean {
      return _builder.hasCaseHeader()
    }

    /**
     * This view is rebuilt from the builder's list on each read; edits go through the extension
     * functions below, which write to the builder rather than to this list.
     */
    public val caseField: com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseFieldList()
      )
    /**
     * <pre>
     * Our internal list of fields tracked by our system
     * </pre>
     *
     * @param value The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    
    @kotlin.jvm.JvmName("addCaseField")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>.add(value: CasesProto.CaseFieldValue) {
      // Appends to the end of the list, so insertion order is kept and duplicates are allowed.
      _builder.addCaseField(value)
    }
    /**
     * <pre>
     * Our internal list of fields tracked by our system
     * </pre>
     *
     * @param value The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCaseField")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>.plusAssign(value: CasesProto.CaseFieldValue) {
      // Same as add, which is what lets the block write caseField += value.
      add(value)
    }/**
     * <pre>
     * Our internal list of fields tracked by our system
     * </pre>
     *
     * @param values The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCaseField")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CaseFieldValue>) {
      // Appends every element in the iterable's order; an empty iterable leaves the list as it
      // was.
      _builder.addAllCaseField(values)
    }
    /**
     * <pre>
     * Our internal list of fields tracked by our system
     * </pre>
     *
     * @param values The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCaseField")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>.plusAssign(values: kotlin.collections.Iterable<CasesProto.CaseFieldValue>) {
      // Lets the block write caseField += listOf(...) to append several values at once.
      addAll(values)
    }
    /**
     * <pre>
     * Our internal list of fields tracked by our system
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The caseField to set.
     */
    @kotlin.jvm.JvmSynthetic
    
    @kotlin.jvm.JvmName("setCaseField")
    public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: CasesProto.CaseFieldValue) {
      // Replaces the element at index; the index has to be within the current list size, because
      // this does not grow the list.
      _builder.setCaseField(index, value)
    }/**
     * <pre>
     * Our internal list of fields tracked by our system
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCaseField")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseFieldValue, CaseFieldProxy>.clear() {
      // Empties the whole list; it is not a way to remove a single element.
      _builder.clearCaseField()
    }

    /**
     * Reading this when unset gives the default CaseHistory; use hasReplies to tell absent from
     * empty.
     */
    public var replies: CasesProto.CaseHistory
      @JvmName("getReplies")
      get() = _builder.getReplies()
      @JvmName("setReplies")
      set(value) {
        _builder.setReplies(value)
      }
    public fun clearReplies() {
      _builder.clearReplies()
    }
    /**
     * @return Whether the replies field is set.
     */
    public fun hasReplies(): kotlin.Boolean {
      return _builder.hasReplies()
    }

    /**
     * Fresh view of the builder's mentionable list on every read; change it only through the
     * extensions below.
     */
    public val mentionable: com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMentionableList()
      )
    /**
     * <pre>
     * People that can be mentioned in a comment.
     * </pre>
     *
     * @param value The mentionable to add.
     */
    @kotlin.jvm.JvmSynthetic
    
    @kotlin.jvm.JvmName("addMentionable")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>.add(value: ContactsProto.ContactInformation) {
      // Appends in order without checking for a contact that is already listed.
      _builder.addMentionable(value)
    }
    /**
     * <pre>
     * People that can be mentioned in a comment.
     * </pre>
     *
     * @param value The mentionable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMentionable")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>.plusAssign(value: ContactsProto.ContactInformation) {
      add(value)
    }/**
     * <pre>
     * People that can be mentioned in a comment.
     * </pre>
     *
     * @param values The mentionable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMentionable")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.ContactInformation>) {
      // Appends the values in iteration order after any entries already present.
      _builder.addAllMentionable(values)
    }
    /**
     * <pre>
     * People that can be mentioned in a comment.
     * </pre>
     *
     * @param values The mentionable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMentionable")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.ContactInformation>) {
      addAll(values)
    }
    /**
     * <pre>
     * People that can be mentioned in a comment.
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The mentionable to set.
     */
    @kotlin.jvm.JvmSynthetic
    
    @kotlin.jvm.JvmName("setMentionable")
    public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>.set(index: kotlin.Int, value: ContactsProto.ContactInformation) {
      // Overwrites an existing slot; index must already be present in the list.
      _builder.setMentionable(index, value)
    }/**
     * <pre>
     * People that can be mentioned in a comment.
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMentionable")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MentionableProxy>.clear() {
      _builder.clearMentionable()
    }

    /**
     * Scalar field without presence: clearing it and setting it to false cannot be told apart.
     */
    public var readOnly: kotlin.Boolean
      @JvmName("getReadOnly")
      get() = _builder.getReadOnly()
      @JvmName("setReadOnly")
      set(value) {
        _builder.setReadOnly(value)
      }
    public fun clearReadOnly() {
      _builder.clearReadOnly()
    }

    /**
     * <pre>
     * When user last read followups. This is TS in milliseconds.
     * </pre>
     */
    public var lastReadTs: kotlin.Long
      /**
       * Milliseconds, so convert a seconds-based value before storing it here; zero is the same as
       * unset.
       */
      @JvmName("getLastReadTs")
      get() = _builder.getLastReadTs()
      @JvmName("setLastReadTs")
      set(value) {
        _builder.setLastReadTs(value)
      }
    /**
     * <pre>
     * When user last read followups. This is TS in milliseconds.
     * </pre>
     */
    public fun clearLastReadTs() {
      _builder.clearLastReadTs()
    }

    /**
     * Unset reads as the default CaseFollowUp; hasFollowUp is the only way to spot absence.
     */
    public var followUp: CasesProto.CaseViewResponse.CaseFollowUp
      @JvmName("getFollowUp")
      get() = _builder.getFollowUp()
      @JvmName("setFollowUp")
      set(value) {
        _builder.setFollowUp(value)
      }
    public fun clearFollowUp() {
      _builder.clearFollowUp()
    }
    /**
     * @return Whether the followUp field is set.
     */
    public fun hasFollowUp(): kotlin.Boolean {
      return _builder.hasFollowUp()
    }

    /**
     * Unset reads as the default CaseAccessOverview; check hasAccessOverview before relying on its
     * contents.
     */
    public var accessOverview: CasesProto.CaseAccessOverview
      @JvmName("getAccessOverview")
      get() = _builder.getAccessOverview()
      @JvmName("setAccessOverview")
      set(value) {
        _builder.setAccessOverview(value)
      }
    public fun clearAccessOverview() {
      _builder.clearAccessOverview()
    }
    /**
     * @return Whether the accessOverview field is set.
     */
    public fun hasAccessOverview(): kotlin.Boolean {
      return _builder.hasAccessOverview()
    }

    /**
     * No presence tracking, so false and never set look the same to a reader.
     */
    public var allowCaseLinking: kotlin.Boolean
      @JvmName("getAllowCaseLinking")
      get() = _builder.getAllowCaseLinking()
      @JvmName("setAllowCaseLinking")
      set(value) {
        _builder.setAllowCaseLinking(value)
      }
    public fun clearAllowCaseLinking() {
      _builder.clearAllowCaseLinking()
    }

    /**
     * Unset reads as the default CaseFeedbackCard; hasFeedbackCard reports whether one was sent at
     * all.
     */
    public var feedbackCard: CasesProto.CaseFeedbackCard
      @JvmName("getFeedbackCard")
      get() = _builder.getFeedbackCard()
      @JvmName("setFeedbackCard")
      set(value) {
        _builder.setFeedbackCard(value)
      }
    public fun clearFeedbackCard() {
      _builder.clearFeedbackCard()
    }
    /**
     * <pre>
     * Whether or not feedback is required and filled out.
     * </pre>
     *
     * @return Whether the feedbackCard field is set.
     */
    public fun hasFeedbackCard(): kotlin.Boolean {
      return _builder.hasFeedbackCard()
    }

    /**
     * <pre>
     * Whether or not the client should show the knowledgebase intro dialog.
     * </pre>
     */
    public var showKnowledgebaseIntro: kotlin.Boolean
      @JvmName("getShowKnowledgebaseIntro")
      get() = _builder.getShowKnowledgebaseIntro()
      @JvmName("setShowKnowledgebaseIntro")
      set(value) {
        _builder.setShowKnowledgebaseIntro(value)
      }
    /**
     * <pre>
     * Whether or not the client should show the knowledgebase intro dialog.
     * </pre>
     */
    public fun clearShowKnowledgebaseIntro() {
      _builder.clearShowKnowledgebaseIntro()
    }
    /**
     * Type tag that stops caseField extensions from being called on a different repeated field's
     * DslList.
     */
    public class CaseFieldProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * Same role as CaseFieldProxy for the mentionable list.
     */
    public class MentionableProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  /**
   * Builds a CaseFollowUp from a fresh builder; fields the block does not set keep their defaults.
   */
  @kotlin.jvm.JvmName("-initializecaseFollowUp")
  public inline fun initializecaseFollowUp(block: com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.Dsl.() -> kotlin.Unit): CasesProto.CaseViewResponse.CaseFollowUp =
    com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.Dsl._create(CasesProto.CaseViewResponse.CaseFollowUp.newBuilder()).apply { block() }._build()
  object CaseFollowUpKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: CasesProto.CaseViewResponse.CaseFollowUp.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: CasesProto.CaseViewResponse.CaseFollowUp.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CaseViewResponse.CaseFollowUp = _builder.build()

      /**
       * <pre>
       * Whether this should be displayed.
       * </pre>
       */
      public var displayFollowup: kotlin.Boolean
        /**
         * Defaults to false, so a follow-up whose flag was never set is not displayed.
         */
        @JvmName("getDisplayFollowup")
        get() = _builder.getDisplayFollowup()
        @JvmName("setDisplayFollowup")
        set(value) {
          _builder.setDisplayFollowup(value)
        }
      /**
       * <pre>
       * Whether this should be displayed.
       * </pre>
       */
      public fun clearDisplayFollowup() {
        _builder.clearDisplayFollowup()
      }

      /**
       * <pre>
       * Our secondary question to ask.
       * </pre>
       */
      public var secondaryQuestion: kotlin.String
        /**
         * Protobuf strings are never null; an unset question reads as an empty string.
         */
        @JvmName("getSecondaryQuestion")
        get() = _builder.getSecondaryQuestion()
        @JvmName("setSecondaryQuestion")
        set(value) {
          _builder.setSecondaryQuestion(value)
        }
      /**
       * <pre>
       * Our secondary question to ask.
       * </pre>
       */
      public fun clearSecondaryQuestion() {
        _builder.clearSecondaryQuestion()
      }

      /**
       * Each read wraps the builder's current option list; use the extensions below to change it.
       */
      public val secondaryOptions: com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getSecondaryOptionsList()
        )
      /**
       * <pre>
       * Any secondary suggested options.
       * </pre>
       *
       * @param value The secondaryOptions to add.
       */
      @kotlin.jvm.JvmSynthetic
      
      @kotlin.jvm.JvmName("addSecondaryOptions")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>.add(value: CasesProto.CaseViewResponse.CaseFollowUp.KeyValue) {
        // Options keep the order they are added in, and a repeated key is stored again rather than
        // merged.
        _builder.addSecondaryOptions(value)
      }
      /**
       * <pre>
       * Any secondary suggested options.
       * </pre>
       *
       * @param value The secondaryOptions to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignSecondaryOptions")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>.plusAssign(value: CasesProto.CaseViewResponse.CaseFollowUp.KeyValue) {
        add(value)
      }/**
       * <pre>
       * Any secondary suggested options.
       * </pre>
       *
       * @param values The secondaryOptions to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllSecondaryOptions")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue>) {
        _builder.addAllSecondaryOptions(values)
      }
      /**
       * <pre>
       * Any secondary suggested options.
       * </pre>
       *
       * @param values The secondaryOptions to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllSecondaryOptions")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>.plusAssign(values: kotlin.collections.Iterable<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue>) {
        addAll(values)
      }
      /**
       * <pre>
       * Any secondary suggested options.
       * </pre>
       *
       * @param index The index to set the value at.
       * @param value The secondaryOptions to set.
       */
      @kotlin.jvm.JvmSynthetic
      
      @kotlin.jvm.JvmName("setSecondaryOptions")
      public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>.set(index: kotlin.Int, value: CasesProto.CaseViewResponse.CaseFollowUp.KeyValue) {
        // Replaces the option at an index that already exists; it cannot append.
        _builder.setSecondaryOptions(index, value)
      }/**
       * <pre>
       * Any secondary suggested options.
       * </pre>
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearSecondaryOptions")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseViewResponse.CaseFollowUp.KeyValue, SecondaryOptionsProxy>.clear() {
        _builder.clearSecondaryOptions()
      }

      /**
       * Keeps the secondaryOptions extensions tied to this list type only.
       */
      public class SecondaryOptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
    // Builds a single KeyValue option from a fresh builder.
    @kotlin.jvm.JvmName("-initializekeyValue")
    public inline fun initializekeyValue(block: com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.KeyValueKt.Dsl.() -> kotlin.Unit): CasesProto.CaseViewResponse.CaseFollowUp.KeyValue =
      com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.KeyValueKt.Dsl._create(CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.newBuilder()).apply { block() }._build()
    object KeyValueKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.Builder
      ) {
        companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): CasesProto.CaseViewResponse.CaseFollowUp.KeyValue = _builder.build()

        /**
         * Unset reads as an empty string, not null.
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
         * The setter's parameter is also named value, which hides this property inside the setter
         * body.
         */
        public var value: kotlin.String
          @JvmName("getValue")
          get() = _builder.getValue()
          @JvmName("setValue")
          set(value) {
            _builder.setValue(value)
          }
        public fun clearValue() {
          _builder.clearValue()
        }
      }
    }
  }
}

/**
 * Builds a new CaseViewResponse by running the block on a fresh builder, so any field the block
 * does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializecaseViewResponse")
public inline fun caseViewResponse(block: com.lanvovo.protocol.CaseViewResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse =
  com.lanvovo.protocol.CaseViewResponseKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseViewResponse.newBuilder()).apply { block() }._build()
/**
 * Starts from a builder of this message, so the receiver stays unchanged and only fields set in
 * the block differ in the result.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseViewResponse.copy(block: com.lanvovo.protocol.CaseViewResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse =
  com.lanvovo.protocol.CaseViewResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp.copy(block: com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp =
  com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.copy(block: com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.KeyValueKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp.KeyValue =
  com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.KeyValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when the field is unset, unlike getCaseHeader, which would return a default
 * instance that cannot be told apart from an empty header.
 */
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.caseHeaderOrNull: com.lanvovo.protocol.CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.repliesOrNull: com.lanvovo.protocol.CasesProto.CaseHistory?
  get() = if (hasReplies()) getReplies() else null
/**
 * Checks presence with hasFollowUp first, so an absent follow-up reads as null rather than as an
 * empty CaseFollowUp.
 */
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.followUpOrNull: com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp?
  get() = if (hasFollowUp()) getFollowUp() else null
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.accessOverviewOrNull: com.lanvovo.protocol.CasesProto.CaseAccessOverview?
  get() = if (hasAccessOverview()) getAccessOverview() else null
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.feedbackCardOrNull: com.lanvovo.protocol.CasesProto.CaseFeedbackCard?
  get() = if (hasFeedbackCard()) getFeedbackCard() else null
