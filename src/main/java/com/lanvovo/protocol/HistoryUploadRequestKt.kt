/*
 * Lets a HistoryProtos.HistoryUploadRequest be assembled inside a Kotlin lambda, exposing only its
 * repeated messages field. A Dsl wraps one builder, and the messages view and its add, +=, addAll,
 * set and clear extensions all forward to that builder. Once the caller's block finishes, _build
 * turns the builder into the request. Construction goes only through _create, which
 * historyUploadRequest and copy call.
 */
package com.lanvovo.protocol

/**
 * DSL for building [HistoryProtos.HistoryUploadRequest] messages.
 */
public object HistoryUploadRequestKt {
  /**
   * Opts in to the protobuf Kotlin APIs marked OnlyForUseByGeneratedProtoCode that this class
   * calls.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: HistoryProtos.HistoryUploadRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: HistoryProtos.HistoryUploadRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the request from whatever the block left in the shared builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): HistoryProtos.HistoryUploadRequest = _builder.build()

     /**
      * A read-only view is rebuilt from the builder's list on each access. Changes go through the
      * member extensions below.
      */
     public val messages: com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMessagesList()
      )
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMessages")
    public fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.add(value: HistoryProtos.HistoryMessage) {
      // Appends at the end, so the order of the calls decides the order in the request.
      _builder.addMessages(value)
    }
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMessages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.plusAssign(value: HistoryProtos.HistoryMessage) {
      // Delegates to add, so += and add behave the same.
      add(value)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMessages")
    public fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.addAll(values: kotlin.collections.Iterable<HistoryProtos.HistoryMessage>) {
      // Appends each element in iteration order, and an empty iterable changes nothing.
      _builder.addAllMessages(values)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMessages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.plusAssign(values: kotlin.collections.Iterable<HistoryProtos.HistoryMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The messages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMessages")
    public operator fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.set(index: kotlin.Int, value: HistoryProtos.HistoryMessage) {
      // Replaces an element, so index must be in 0 until the current size.
      _builder.setMessages(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMessages")
    public fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.clear() {
      // Removes every message from the builder.
      _builder.clearMessages()
    }
    /**
     * This is a type tag only and is never instantiated; it ties the extensions above to this
     * builder's messages field.
     */
    public class MessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
