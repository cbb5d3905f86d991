/*
 * Provides a Kotlin builder scope for the EmptyState message. The Dsl wraps an EmptyState builder
 * and passes two string fields and two boolean fields through to it. _create and _build bracket
 * the caller's block in emptyState and copy.
 */
package com.lanvovo.protocol

public object EmptyStateKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.SpacesProto.EmptyState.Builder,
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.SpacesProto.EmptyState.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the immutable message; later calls on the Dsl do not alter a message already
     * returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.SpacesProto.EmptyState = _builder.build()

    public var header: kotlin.String
      @JvmName("getHeader")
      get() = _builder.getHeader()
      @JvmName("setHeader")
      set(value) {
        _builder.setHeader(value)
      }
     public fun clearHeader() {
      _builder.clearHeader()
    }

    public var bodyText: kotlin.String
      @JvmName("getBodyText")
      get() = _builder.getBodyText()
      @JvmName("setBodyText")
      set(value) {
        _builder.setBodyText(value)
      }
     public fun clearBodyText() {
      _builder.clearBodyText()
    }

    /**
     * The booleans have no has function, so clearShowResetFilters and never setting the field both
     * read false.
     */
    public var showResetFilters: kotlin.Boolean
      @JvmName("getShowResetFilters")
      get() = _builder.getShowResetFilters()
      @JvmName("setShowResetFilters")
      set(value) {
        _builder.setShowResetFilters(value)
      }
     public fun clearShowResetFilters() {
      _builder.clearShowResetFilters()
    }

    /**
     * This flag is independent of showResetFilters, so both flags can be true at once.
     */
    public var showCreateCase: kotlin.Boolean
      @JvmName("getShowCreateCase")
      get() = _builder.getShowCreateCase()
      @JvmName("setShowCreateCase")
      set(value) {
        _builder.setShowCreateCase(value)
      }
     public fun clearShowCreateCase() {
      _builder.clearShowCreateCase()
    }

  }
}
