/*
 * Lets Kotlin code fill in a BookmarkCaseResponse message inside a builder block. The Dsl wraps a
 * builder handed in by _create. The tileId, caseId and snackbarMessage properties map one to one
 * onto builder getters and setters. The repeated activeFilters field is exposed as a read-only
 * list whose add, set and clear extensions write into the builder. _build turns the builder's
 * accumulated state into the immutable response.
 */
@file:Suppress("UNUSED_ENUM_ENTRY", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")

package com.lanvovo.protocol

public object BookmarkCaseResponseKt {
  /**
   * The private constructor keeps creation behind _create, which is PublishedApi so that the
   * public inline initializer and copy can reach it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: CasesProto.BookmarkCaseResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: CasesProto.BookmarkCaseResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): CasesProto.BookmarkCaseResponse = _builder.build()

    public var tileId: kotlin.Long
      @JvmName("getTileId")
      get() = _builder.getTileId()
      @JvmName("setTileId")
      set(value) {
        _builder.setTileId(value)
      }
    public fun clearTileId() {
      _builder.clearTileId()
    }

    /**
     * Typed with ActiveFiltersProxy so the Long-list extensions below match only this field and no
     * other DslList of Long. Each read wraps the builder's current list.
     */
    public val activeFilters: com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getActiveFiltersList()
      )
    /**
     * @param value The activeFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addActiveFilters")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>.add(value: kotlin.Long) {
      // Appends to the end and keeps duplicates; after activeFilters += listOf(1L, 2L), adding 3L
      // gives [1, 2, 3].
      _builder.addActiveFilters(value)
    }
    /**
     * @param value The activeFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignActiveFilters")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * @param values The activeFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllActiveFilters")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      _builder.addAllActiveFilters(values)
    }
    /**
     * @param values The activeFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllActiveFilters")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The activeFilters to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setActiveFilters")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Overwrites in place: on [1, 2, 3], set(0, 9L) gives [9, 2, 3]. An index at or beyond the
      // size fails.
      _builder.setActiveFilters(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearActiveFilters")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ActiveFiltersProxy>.clear() {
      // Removes every filter, so the built response carries an empty list.
      _builder.clearActiveFilters()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ActiveFiltersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * The non-null String type keeps null out of this setter; clearCaseId resets the field to its
     * default.
     */
    public var caseId: kotlin.String
      @JvmName("getCaseId")
      get() = _builder.getCaseId()
      @JvmName("setCaseId")
      set(value) {
        _builder.setCaseId(value)
      }
    public fun clearCaseId() {
      _builder.clearCaseId()
    }

    /**
     * Works like caseId: assigning overwrites the value and clearing restores the default.
     */
    public var snackbarMessage: kotlin.String
      @JvmName("getSnackbarMessage")
      get() = _builder.getSnackbarMessage()
      @JvmName("setSnackbarMessage")
      set(value) {
        _builder.setSnackbarMessage(value)
      }
    public fun clearSnackbarMessage() {
      _builder.clearSnackbarMessage()
    }
  }
}
