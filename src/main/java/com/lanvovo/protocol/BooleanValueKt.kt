/*
 * Wraps a BooleanValue builder so Kotlin code can set its single value field inside a block, with
 * _create supplying the builder and _build producing the message.
 */
@file:Suppress("UNUSED_ENUM_ENTRY", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")

package com.lanvovo.protocol

public object BooleanValueKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Protos.BooleanValue.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.BooleanValue.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.BooleanValue = _builder.build()

    /**
     * Reads and writes go straight to the builder; clearValue resets the field so the getter
     * returns its default.
     */
    public var value: kotlin.Boolean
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
