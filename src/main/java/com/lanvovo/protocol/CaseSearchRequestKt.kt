/*
 * Lets a CaseSearchRequest be filled inside a lambda by assigning properties and applying list
 * operators to filterId. One Dsl instance wraps one builder, and every member reads or writes that
 * builder, so all changes made in a block end up in the same message. The inline top-level
 * functions call the companion's _create first, then run the block, then call _build.
 */
package com.lanvovo.protocol

public object CaseSearchRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.CaseSearchRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi is needed because the public inline caseSearchRequest and copy functions are
       * expanded into their callers' code, and inline bodies may only call public or published
       * declarations.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseSearchRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.CaseSearchRequest = _builder.build()

    public var query: kotlin.String
      @JvmName("getQuery")
      get() = _builder.getQuery()
      @JvmName("setQuery")
      set(value) {
        _builder.setQuery(value)
      }
    public fun clearQuery() {
      _builder.clearQuery()
    }

     /**
      * A new view of the builder's current ids is wrapped on every read. Changes go through the
      * extension functions below, which call _builder directly, and not through the list itself.
      */
     public val filterId: com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFilterIdList()
      )
    /**
     * @param value The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.add(value: kotlin.Long) {
      _builder.addFilterId(value)
    }
    /**
     * @param value The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFilterId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * @param values The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      _builder.addAllFilterId(values)
    }
    /**
     * @param values The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFilterId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The filterId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFilterId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Overwrites an element that already exists, so the index must be between 0 and size minus
      // 1. With two ids, index 2 is out of range; it does not append.
      _builder.setFilterId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.clear() {
      _builder.clearFilterId()
    }

    /**
     * The private constructor means this class is never instantiated. It only tags the DslList
     * type, so these add, set and clear extensions apply to the filterId list alone.
     */
    public class FilterIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
