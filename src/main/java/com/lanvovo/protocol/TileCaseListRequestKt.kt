/*
 * Offers the same block-style building for SpacesProto.TileCaseListRequest. Dsl forwards every
 * change to one wrapped builder and exposes pageToken as a plain string property and filterId as a
 * repeated list of longs. A Dsl comes only from _create, and _build turns the builder's state into
 * an immutable request; the inline functions in TileCaseListRequestKtKt call both.
 */
package com.lanvovo.protocol

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object TileCaseListRequestKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.SpacesProto.TileCaseListRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.SpacesProto.TileCaseListRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.SpacesProto.TileCaseListRequest = _builder.build()

    public var pageToken: kotlin.String
      @JvmName("getPageToken")
      get() = _builder.getPageToken()
      @JvmName("setPageToken")
      set(value) {
        _builder.setPageToken(value)
      }
    public fun clearPageToken() {
      _builder.clearPageToken()
    }

     /**
      * Each read wraps the current filter ids in a new read-only view. Appending or replacing ids
      * goes through the extensions below.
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
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * @param values The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // For example, filterId += listOf(3L, 5L) on an empty list reaches this call through
      // plusAssign and yields [3, 5]. A following filterId[0] = 9L then gives [9, 5].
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
      // The index must already exist, so this call never extends the list.
      _builder.setFilterId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.clear() {
      _builder.clearFilterId()
    }

    /**
     * A type marker only, never instantiated, that ties the extensions above to the filterId list.
     */
    public class FilterIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
