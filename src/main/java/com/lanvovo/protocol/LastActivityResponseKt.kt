/*
 * Wraps a LastActivityResponse builder so a Kotlin block can read, set and clear its single
 * timestamp; the factory and copy functions create the wrapper with _create, run the block, and
 * finish with _build.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

public object LastActivityResponseKt {
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: HistoryProtos.LastActivityResponse.Builder,
  ) {
    public companion object {
      @PublishedApi internal fun _create(builder:
          HistoryProtos.LastActivityResponse.Builder): Dsl = Dsl(builder)
    }

    @PublishedApi internal fun _build(): HistoryProtos.LastActivityResponse
        = _builder.build()

    public var lastActivityTs: kotlin.Long
      @JvmName("getLastActivityTs")
      get() = _builder.getLastActivityTs()
      @JvmName("setLastActivityTs")
      set(`value`) {
        _builder.setLastActivityTs(value)
      }

    /**
     * Resets the timestamp to its protobuf default in the builder.
     */
    public fun clearLastActivityTs() {
      _builder.clearLastActivityTs()
    }
  }
}
