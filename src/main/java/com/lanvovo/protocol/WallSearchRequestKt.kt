/*
 * Kotlin builder DSL for HistoryProtos.WallSearchRequest, a message with query, wallGroupId,
 * topicId and scope fields plus a repeated conversationId list. Its Dsl wraps one Builder, and
 * every property, clear function and list extension forwards straight to it, so changes apply in
 * call order. The conversationId list is exposed as a DslList tagged with ConversationIdProxy.
 * That tag lets the add, set and clear extensions resolve only on this list while still writing to
 * the builder.
 */
package com.lanvovo.protocol

public object WallSearchRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.HistoryProtos.WallSearchRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.HistoryProtos.WallSearchRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.HistoryProtos.WallSearchRequest = _builder.build()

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

    public var wallGroupId: kotlin.Long
      @JvmName("getWallGroupId")
      get() = _builder.getWallGroupId()
      @JvmName("setWallGroupId")
      set(value) {
        _builder.setWallGroupId(value)
      }
    public fun clearWallGroupId() {
      _builder.clearWallGroupId()
    }

    /**
     * Wraps the builder's current id list in a new read-only DslList on each access; the list has
     * no mutators of its own, so changes go through the extension functions below.
     */
    public val conversationId: com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConversationIdList()
      )
    /**
     * @param value The conversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConversationId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>.add(value: kotlin.Long) {
      // Appends one id at the end; duplicates are kept, so adding 5 twice gives [5, 5].
      _builder.addConversationId(value)
    }
    /**
     * @param value The conversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConversationId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>.plusAssign(value: kotlin.Long) {
      // conversationId += 5 resolves here and appends exactly like add.
      add(value)
    }
    /**
     * @param values The conversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConversationId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Appends every element in iteration order: starting from [5], addAll(listOf(7, 9)) gives
      // [5, 7, 9]. Under copy the additions follow the ids already in the copied request.
      _builder.addAllConversationId(values)
    }
    /**
     * @param values The conversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConversationId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Chosen over the single-value plusAssign by argument type, so conversationId += listOf(7,
      // 9) appends both values.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The conversationId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConversationId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Replaces an existing entry instead of appending: with [5, 7], set(1, 9) gives [5, 9]. An
      // index outside 0 until size fails in the builder.
      _builder.setConversationId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConversationId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ConversationIdProxy>.clear() {
      // Empties the whole list; this Dsl offers no removal of a single entry.
      _builder.clearConversationId()
    }

    public var topicId: kotlin.Int
      @JvmName("getTopicId")
      get() = _builder.getTopicId()
      @JvmName("setTopicId")
      set(value) {
        _builder.setTopicId(value)
      }
    public fun clearTopicId() {
      _builder.clearTopicId()
    }

    /**
     * Uses the MessagesScope enum declared in HistoryMessages; scopeValue reads and writes the
     * same storage as a raw number, and the enum getter reports UNRECOGNIZED for numbers with no
     * constant.
     */
    public var scope: com.lanvovo.protocol.HistoryProtos.HistoryMessages.MessagesScope
      @JvmName("getScope")
      get() = _builder.getScope()
      @JvmName("setScope")
      set(value) {
        _builder.setScope(value)
      }
    public var scopeValue: kotlin.Int
      @JvmName("getScopeValue")
      get() = _builder.getScopeValue()
      @JvmName("setScopeValue")
      set(value) {
        _builder.setScopeValue(value)
      }
    public fun clearScope() {
      _builder.clearScope()
    }
    /**
     * Never instantiated because its constructor is private; it serves only as the type tag that
     * ties the extension functions above to the conversationId list.
     */
    public class ConversationIdProxy private constructor() :
      com.google.protobuf.kotlin.DslProxy()
  }
}
