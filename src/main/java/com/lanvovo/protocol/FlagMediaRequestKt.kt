/*
 * Provides a Kotlin builder DSL for HistoryProtos.FlagMediaRequest, whose two repeated Int fields
 * are edited through a Dsl that wraps one protobuf builder. An entry point creates the Dsl with
 * _create, runs the caller's block against it, then calls _build to produce the immutable message.
 * Every list operation writes straight to that one builder, so edits in the block take effect in
 * the order they are made, and a later clear discards earlier adds to the same field.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object FlagMediaRequestKt {
  /**
   * Protobuf type `FlagMediaRequest`
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: HistoryProtos.FlagMediaRequest.Builder
  ) {
    /**
     * _create and _build are internal but marked PublishedApi because public inline entry points
     * are copied into caller code and may only call public or PublishedApi members.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: HistoryProtos.FlagMediaRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's current state, so edits made after a build
     * do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): HistoryProtos.FlagMediaRequest = _builder.build()

    /**
     * Wraps the builder's current values in a DslList tagged with HasMediaMsgIdProxy; the tag only
     * makes the extension functions below apply to this list and not to noMediaMsgId, which has
     * the same Int element type.
     */
    public val hasMediaMsgId: com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHasMediaMsgIdList()
      )
    /**
     * @param value The hasMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHasMediaMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>.add(value: kotlin.Int) {
      // The receiver list only picks this overload; the value goes straight onto the builder, so
      // after adds of 1 and 2, add(4) leaves 1, 2, 4.
      _builder.addHasMediaMsgId(value)
    }
    /**
     * @param value The hasMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHasMediaMsgId")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>.plusAssign(value: kotlin.Int) {
      add(value)
    }
    /**
     * @param values The hasMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHasMediaMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Appends in iteration order after the existing values; an empty iterable leaves the field
      // unchanged.
      _builder.addAllHasMediaMsgId(values)
    }
    /**
     * @param values The hasMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHasMediaMsgId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Chosen over the single-value plusAssign when the right side is an Iterable, so
      // hasMediaMsgId += listOf(3, 5) appends both values.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hasMediaMsgId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHasMediaMsgId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // Replaces an existing element and never grows the list: with values 1, 2, set(1, 9) gives
      // 1, 9, and an index at or beyond the size is rejected.
      _builder.setHasMediaMsgId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHasMediaMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, HasMediaMsgIdProxy>.clear() {
      // Empties only this repeated field; noMediaMsgId keeps its values.
      _builder.clearHasMediaMsgId()
    }


    /**
     * Same pattern as hasMediaMsgId but tagged with NoMediaMsgIdProxy; the JvmName on each
     * extension keeps the two sets of functions apart on the JVM, where their erased signatures
     * would otherwise be identical.
     */
    public val noMediaMsgId: com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNoMediaMsgIdList()
      )
    /**
     * @param value The NoMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNoMediaMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>.add(value: kotlin.Int) {
      _builder.addNoMediaMsgId(value)
    }
    /**
     * @param value The NoMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNoMediaMsgId")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>.plusAssign(value: kotlin.Int) {
      add(value)
    }
    /**
     * @param values The NoMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNoMediaMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      _builder.addAllNoMediaMsgId(values)
    }
    /**
     * @param values The NoMediaMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNoMediaMsgId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The NoMediaMsgId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNoMediaMsgId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      _builder.setNoMediaMsgId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNoMediaMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, NoMediaMsgIdProxy>.clear() {
      _builder.clearNoMediaMsgId()
    }
    /**
     * The private constructor means this is never instantiated; it serves only as a type argument
     * that tells the two Int lists apart.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class HasMediaMsgIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class NoMediaMsgIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
