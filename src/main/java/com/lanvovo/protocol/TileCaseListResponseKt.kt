package com.lanvovo.protocol

/**
 * Holds the Kotlin builder DSL for TileCaseListResponse; each Dsl instance wraps one mutable
 * protobuf builder and every property reads or writes straight through to it, so nothing is cached
 * here.
 */
public object TileCaseListResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.Builder
  ) {
    /**
     * _create is PublishedApi so that the public inline builder functions can call it from other
     * modules, while ordinary callers cannot.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder into an immutable message; the inline entry points call this after the
     * block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.SpacesProto.TileCaseListResponse = _builder.build()

    /**
     * <code>uint64 tile_id = 1;</code>
     */
    public var tileId: kotlin.Long
      /**
       * A uint64 is held in a signed Long, so values above Long.MAX_VALUE read as negative
       * numbers; for example 2^63 reads as Long.MIN_VALUE.
       */
      @JvmName("getTileId")
      get() = _builder.getTileId()
      @JvmName("setTileId")
      set(value) {
        _builder.setTileId(value)
      }
    /**
     * <code>uint64 tile_id = 1;</code>
     */
    public fun clearTileId() {
      _builder.clearTileId()
    }

    /**
     * <code>.lanvovo_spaces.TileCaseListRequest request_info = 2;</code>
     */
    public var requestInfo: com.lanvovo.protocol.SpacesProto.TileCaseListRequest
      /**
       * Reading an unset message field returns its default instance instead of null; use
       * hasRequestInfo to tell unset apart from set-to-default.
       */
      @JvmName("getRequestInfo")
      get() = _builder.getRequestInfo()
      @JvmName("setRequestInfo")
      set(value) {
        _builder.setRequestInfo(value)
      }
    /**
     * <code>.lanvovo_spaces.TileCaseListRequest request_info = 2;</code>
     */
    public fun clearRequestInfo() {
      _builder.clearRequestInfo()
    }
    /**
     * <code>.lanvovo_spaces.TileCaseListRequest request_info = 2;</code>
     * @return Whether the requestInfo field is set.
     */
    public fun hasRequestInfo(): kotlin.Boolean {
      // True only after a value has been set and not cleared; the getter alone cannot show this.
      return _builder.hasRequestInfo()
    }

    /**
     * <code>string title = 3;</code>
     */
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <code>string title = 3;</code>
     */
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TopicsForCreateProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     */
     @kotlin.Deprecated(message = "Field topicsForCreate is deprecated")
     public val topicsForCreate: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>
      /**
       * Each read wraps the builder's current list in a new DslList view; changes go through the
       * extension functions below rather than through this list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTopicsForCreateList()
      )
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     * @param value The topicsForCreate to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTopicsForCreate")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>.add(value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      /**
       * Appends to the end of topics_for_create, so repeated calls keep call order and duplicates
       * are kept rather than merged.
       */
      _builder.addTopicsForCreate(value)
    }
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     * @param value The topicsForCreate to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      add(value)
    }
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     * @param values The topicsForCreate to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTopicsForCreate")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.TopicInformation>) {
      // Appends every element of values in iteration order; an empty iterable leaves the list
      // unchanged.
      _builder.addAllTopicsForCreate(values)
    }
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     * @param values The topicsForCreate to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllTopicsForCreate")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.TopicInformation>) {
      addAll(values)
    }
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     * @param index The index to set the value at.
     * @param value The topicsForCreate to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTopicsForCreate")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      // Replaces the element at index; the index must already exist in the list, because set never
      // grows the list.
      _builder.setTopicsForCreate(index, value)
    }
    /**
     * <pre>
     * on create?
     * </pre>
     *
     * <code>repeated .lanvovo_cases.TopicInformation topics_for_create = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTopicsForCreate")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicsForCreateProxy>.clear() {
      // Empties only topics_for_create; the other repeated fields keep their elements.
      _builder.clearTopicsForCreate()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class FiltersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     */
     public val filters: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>
      /**
       * Returns a fresh view each time, so after add or clear it is safer to read filters again
       * than to keep an earlier reference.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFiltersList()
      )
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     * @param value The filters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFilters")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>.add(value: com.lanvovo.protocol.SpacesProto.CaseListFilter) {
      _builder.addFilters(value)
    }
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     * @param value The filters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>.plusAssign(value: com.lanvovo.protocol.SpacesProto.CaseListFilter) {
      add(value)
    }
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     * @param values The filters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFilters")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.CaseListFilter>) {
      _builder.addAllFilters(values)
    }
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     * @param values The filters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllFilters")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.CaseListFilter>) {
      addAll(values)
    }
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     * @param index The index to set the value at.
     * @param value The filters to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFilters")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.SpacesProto.CaseListFilter) {
      // Overwrites one filter in place; the index must point at an existing element.
      _builder.setFilters(index, value)
    }
    /**
     * <pre>
     * filters/options ui elements
     * </pre>
     *
     * <code>repeated .lanvovo_spaces.CaseListFilter filters = 5;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFilters")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, FiltersProxy>.clear() {
      _builder.clearFilters()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class EntryProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     */
     public val entry: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>
      /**
       * Entries keep insertion order, so the order of add calls is the order the built response
       * carries.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEntryList()
      )
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     * @param value The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addEntry")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>.add(value: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry) {
      _builder.addEntry(value)
    }
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     * @param value The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>.plusAssign(value: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry) {
      add(value)
    }
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     * @param values The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllEntry")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry>) {
      // Adds every entry in iteration order after any already present; calling it twice with the
      // same values stores each value twice.
      _builder.addAllEntry(values)
    }
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     * @param values The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllEntry")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry>) {
      addAll(values)
    }
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     * @param index The index to set the value at.
     * @param value The entry to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setEntry")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry) {
      // Replaces an existing entry; calling it with an index at or beyond the current size is not
      // a way to append.
      _builder.setEntry(index, value)
    }
    /**
     * <code>repeated .lanvovo_spaces.TileCaseListResponse.TileCaseListEntry entry = 9;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearEntry")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry, EntryProxy>.clear() {
      // Removes all entries; nextPage is a separate field and is not reset by this.
      _builder.clearEntry()
    }


    /**
     * <code>string next_page = 10;</code>
     */
    public var nextPage: kotlin.String
      @JvmName("getNextPage")
      get() = _builder.getNextPage()
      @JvmName("setNextPage")
      set(value) {
        _builder.setNextPage(value)
      }
    /**
     * <code>string next_page = 10;</code>
     */
    public fun clearNextPage() {
      _builder.clearNextPage()
    }

    /**
     * <code>.lanvovo_spaces.EmptyState empty_state = 11;</code>
     */
    public var emptyState: com.lanvovo.protocol.SpacesProto.EmptyState
      /**
       * Gives a default EmptyState when the field is unset; check hasEmptyState before treating
       * the value as real.
       */
      @JvmName("getEmptyState")
      get() = _builder.getEmptyState()
      @JvmName("setEmptyState")
      set(value) {
        _builder.setEmptyState(value)
      }
    /**
     * <code>.lanvovo_spaces.EmptyState empty_state = 11;</code>
     */
    public fun clearEmptyState() {
      _builder.clearEmptyState()
    }
    /**
     * <code>.lanvovo_spaces.EmptyState empty_state = 11;</code>
     * @return Whether the emptyState field is set.
     */
    public fun hasEmptyState(): kotlin.Boolean {
      return _builder.hasEmptyState()
    }

    /**
     * <pre>
     * topic picker
     * </pre>
     *
     * <code>bool allow_multiple_topics = 12;</code>
     */
    @kotlin.Deprecated(message = "Field allowMultipleTopics is deprecated")
    public var allowMultipleTopics: kotlin.Boolean
      /**
       * Deprecated in the schema, yet it is still read and written through the builder like any
       * other field.
       */
      @JvmName("getAllowMultipleTopics")
      get() = _builder.getAllowMultipleTopics()
      @JvmName("setAllowMultipleTopics")
      set(value) {
        _builder.setAllowMultipleTopics(value)
      }
    /**
     * <pre>
     * topic picker
     * </pre>
     *
     * <code>bool allow_multiple_topics = 12;</code>
     */
    public fun clearAllowMultipleTopics() {
      _builder.clearAllowMultipleTopics()
    }

    /**
     * <code>string topic_picker_title = 13;</code>
     */
    @kotlin.Deprecated(message = "Field topicPickerTitle is deprecated")
    public var topicPickerTitle: kotlin.String
      @JvmName("getTopicPickerTitle")
      get() = _builder.getTopicPickerTitle()
      @JvmName("setTopicPickerTitle")
      set(value) {
        _builder.setTopicPickerTitle(value)
      }
    /**
     * <code>string topic_picker_title = 13;</code>
     */
    public fun clearTopicPickerTitle() {
      _builder.clearTopicPickerTitle()
    }

    /**
     * <code>string search_placeholder_text = 14;</code>
     */
    public var searchPlaceholderText: kotlin.String
      @JvmName("getSearchPlaceholderText")
      get() = _builder.getSearchPlaceholderText()
      @JvmName("setSearchPlaceholderText")
      set(value) {
        _builder.setSearchPlaceholderText(value)
      }
    /**
     * <code>string search_placeholder_text = 14;</code>
     */
    public fun clearSearchPlaceholderText() {
      _builder.clearSearchPlaceholderText()
    }

    /**
     * <pre>
     * search cases header
     * </pre>
     *
     * <code>bool hide_search = 15;</code>
     */
    public var hideSearch: kotlin.Boolean
      @JvmName("getHideSearch")
      get() = _builder.getHideSearch()
      @JvmName("setHideSearch")
      set(value) {
        _builder.setHideSearch(value)
      }
    /**
     * <pre>
     * search cases header
     * </pre>
     *
     * <code>bool hide_search = 15;</code>
     */
    public fun clearHideSearch() {
      _builder.clearHideSearch()
    }

    /**
     * <code>string prefix_system_text = 16;</code>
     */
    public var prefixSystemText: kotlin.String
      @JvmName("getPrefixSystemText")
      get() = _builder.getPrefixSystemText()
      @JvmName("setPrefixSystemText")
      set(value) {
        _builder.setPrefixSystemText(value)
      }
    /**
     * <code>string prefix_system_text = 16;</code>
     */
    public fun clearPrefixSystemText() {
      _builder.clearPrefixSystemText()
    }

    /**
     * <pre>
     * create case
     * </pre>
     *
     * <code>.lanvovo_cases.CreateCaseTemplate create_case_template = 17;</code>
     */
    public var createCaseTemplate: com.lanvovo.protocol.CasesProto.CreateCaseTemplate
      /**
       * Like the other message fields, an unset template reads as its default instance, not null.
       */
      @JvmName("getCreateCaseTemplate")
      get() = _builder.getCreateCaseTemplate()
      @JvmName("setCreateCaseTemplate")
      set(value) {
        _builder.setCreateCaseTemplate(value)
      }
    /**
     * <pre>
     * create case
     * </pre>
     *
     * <code>.lanvovo_cases.CreateCaseTemplate create_case_template = 17;</code>
     */
    public fun clearCreateCaseTemplate() {
      _builder.clearCreateCaseTemplate()
    }
    /**
     * <pre>
     * create case
     * </pre>
     *
     * <code>.lanvovo_cases.CreateCaseTemplate create_case_template = 17;</code>
     * @return Whether the createCaseTemplate field is set.
     */
    public fun hasCreateCaseTemplate(): kotlin.Boolean {
      // This is the only way to know whether a template was supplied, since the getter never
      // returns null.
      return _builder.hasCreateCaseTemplate()
    }
  }
  /**
   * Builds a TileCaseListEntry by running the block against a fresh builder; any field the block
   * leaves untouched keeps its protobuf default, such as an empty entryId or an entryType of enum
   * number zero.
   */
  @kotlin.jvm.JvmName("-initializetileCaseListEntry")
  public inline fun tileCaseListEntry(block: com.lanvovo.protocol.TileCaseListResponseKt.TileCaseListEntryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry =
    com.lanvovo.protocol.TileCaseListResponseKt.TileCaseListEntryKt.Dsl._create(com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry.newBuilder()).apply { block() }._build()
  public object TileCaseListEntryKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry = _builder.build()

      /**
       * <code>string entry_id = 1;</code>
       */
      public var entryId: kotlin.String
        @JvmName("getEntryId")
        get() = _builder.getEntryId()
        @JvmName("setEntryId")
        set(value) {
          _builder.setEntryId(value)
        }
      /**
       * <code>string entry_id = 1;</code>
       */
      public fun clearEntryId() {
        _builder.clearEntryId()
      }

      /**
       * <code>.lanvovo_spaces.TileCaseListResponse.TileCaseListEntry.EntryType entry_type = 2;</code>
       */
      public var entryType: com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry.EntryType
        /**
         * An enum number the generated type does not know cannot be shown here; entryTypeValue
         * returns the raw number instead.
         */
        @JvmName("getEntryType")
        get() = _builder.getEntryType()
        @JvmName("setEntryType")
        set(value) {
          _builder.setEntryType(value)
        }
      /**
       * <code>.lanvovo_spaces.TileCaseListResponse.TileCaseListEntry.EntryType entry_type = 2;</code>
       */
      public var entryTypeValue: kotlin.Int
        /**
         * The raw wire number of entry_type, kept even when it has no matching constant in
         * EntryType.
         */
        @JvmName("getEntryTypeValue")
        get() = _builder.getEntryTypeValue()
        @JvmName("setEntryTypeValue")
        set(value) {
          _builder.setEntryTypeValue(value)
        }
      /**
       * <code>.lanvovo_spaces.TileCaseListResponse.TileCaseListEntry.EntryType entry_type = 2;</code>
       */
      public fun clearEntryType() {
        _builder.clearEntryType()
      }

      /**
       * <code>.lanvovo_cases.CaseHeader case_header = 3;</code>
       */
      public var caseHeader: com.lanvovo.protocol.CasesProto.CaseHeader
        /**
         * An unset case header reads as the default CaseHeader; use hasCaseHeader to tell the
         * difference.
         */
        @JvmName("getCaseHeader")
        get() = _builder.getCaseHeader()
        @JvmName("setCaseHeader")
        set(value) {
          _builder.setCaseHeader(value)
        }
      /**
       * <code>.lanvovo_cases.CaseHeader case_header = 3;</code>
       */
      public fun clearCaseHeader() {
        _builder.clearCaseHeader()
      }
      /**
       * <code>.lanvovo_cases.CaseHeader case_header = 3;</code>
       * @return Whether the caseHeader field is set.
       */
      public fun hasCaseHeader(): kotlin.Boolean {
        return _builder.hasCaseHeader()
      }
    }
  }
}
