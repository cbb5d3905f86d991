/*
 * Builds FeedProto.FeedResponse messages through a DSL that forwards each read and write to one
 * wrapped builder. Besides scalar fields and an emptyState submessage, the response has two
 * repeated fields, entry and createCaseTemplates, exposed as read-only DslList views. Elements are
 * added, replaced or cleared only through extension functions declared inside the Dsl, so those
 * mutators work only within a builder block. Each list's proxy type argument ties its extensions
 * to that one field.
 */
package com.lanvovo.protocol

object FeedResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: FeedProto.FeedResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: FeedProto.FeedResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): FeedProto.FeedResponse = _builder.build()

     /**
      * Each read wraps a new DslList around the list the builder returns at that moment. The list
      * cannot be changed through this view; changes go through the extensions below, which write
      * to the builder.
      */
     public val entry: com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEntryList()
      )
    /**
     * @param value The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addEntry")
    public fun com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>.add(value: FeedProto.FeedListEntry) {
      // Appends at the end, so entries keep insertion order. For example, entry += a followed by
      // entry += b gives [a, b].
      _builder.addEntry(value)
    }
    /**
     * @param value The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignEntry")
    public inline operator fun com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>.plusAssign(value: FeedProto.FeedListEntry) {
      // Lets entry += value route to the add above.
      add(value)
    }
    /**
     * @param values The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllEntry")
    public fun com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>.addAll(values: kotlin.collections.Iterable<FeedProto.FeedListEntry>) {
      // Appends the elements of values in iteration order after any existing entries. An empty
      // iterable leaves the list unchanged.
      _builder.addAllEntry(values)
    }
    /**
     * @param values The entry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllEntry")
    public inline operator fun com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>.plusAssign(values: kotlin.collections.Iterable<FeedProto.FeedListEntry>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The entry to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setEntry")
    public operator fun com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>.set(index: kotlin.Int, value: FeedProto.FeedListEntry) {
      // Replaces the element at index, so the index must already exist; this cannot grow the list,
      // and add is the way to append.
      _builder.setEntry(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearEntry")
    public fun com.google.protobuf.kotlin.DslList<FeedProto.FeedListEntry, EntryProxy>.clear() {
      // Removes every entry, leaving an empty repeated field.
      _builder.clearEntry()
    }


    /**
     * nextPage and version are strings that read as the protobuf default when unset.
     */
    var nextPage: kotlin.String
      @JvmName("getNextPage")
      get() = _builder.getNextPage()
      @JvmName("setNextPage")
      set(value) {
        _builder.setNextPage(value)
      }
    public fun clearNextPage() {
      _builder.clearNextPage()
    }

    var version: kotlin.String
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    public fun clearVersion() {
      _builder.clearVersion()
    }

    /**
     * <pre>
     *State to manage the visiblity of the badget UI
     * </pre>
     */
    var showBadge: kotlin.Boolean
      /**
       * showBadge reads false when unset, which is the protobuf default for booleans.
       */
      @JvmName("getShowBadge")
      get() = _builder.getShowBadge()
      @JvmName("setShowBadge")
      set(value) {
        _builder.setShowBadge(value)
      }
    /**
     * <pre>
     *State to manage the visiblity of the badget UI
     * </pre>
     */
    public fun clearShowBadge() {
      _builder.clearShowBadge()
    }

    /**
     * An unset emptyState reads as a default instance, not null; hasEmptyState tells the two cases
     * apart.
     */
    var emptyState: SpacesProto.EmptyState
      @JvmName("getEmptyState")
      get() = _builder.getEmptyState()
      @JvmName("setEmptyState")
      set(value) {
        _builder.setEmptyState(value)
      }
    public fun clearEmptyState() {
      _builder.clearEmptyState()
    }
    /**
     * @return Whether the emptyState field is set.
     */
    public fun hasEmptyState(): kotlin.Boolean {
      return _builder.hasEmptyState()
    }

     /**
      * Uses the same list scheme as entry for CreateCaseTemplate elements, with its own proxy
      * type.
      */
     public val createCaseTemplates: com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCreateCaseTemplatesList()
      )
    /**
     * @param value The createCaseTemplates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCreateCaseTemplates")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>.add(value: CasesProto.CreateCaseTemplate) {
      _builder.addCreateCaseTemplates(value)
    }
    /**
     * @param value The createCaseTemplates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCreateCaseTemplates")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>.plusAssign(value: CasesProto.CreateCaseTemplate) {
      add(value)
    }
    /**
     * @param values The createCaseTemplates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCreateCaseTemplates")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate>) {
      _builder.addAllCreateCaseTemplates(values)
    }
    /**
     * @param values The createCaseTemplates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCreateCaseTemplates")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>.plusAssign(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The createCaseTemplates to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCreateCaseTemplates")
    public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>.set(index: kotlin.Int, value: CasesProto.CreateCaseTemplate) {
      // index must fall inside the current createCaseTemplates size.
      _builder.setCreateCaseTemplates(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCreateCaseTemplates")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate, CreateCaseTemplatesProxy>.clear() {
      _builder.clearCreateCaseTemplates()
    }

    /**
     * These are marker types only. Their private constructors keep them from being built
     * elsewhere, and they serve as DslList's second type argument so each list's extensions apply
     * to just that field.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CreateCaseTemplatesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class EntryProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
