/*
 * Lets a HistoryProtos.HistoryMessages be assembled inside a Kotlin lambda instead of through
 * builder calls. A Dsl holds one builder, and every property accessor and clear method forwards to
 * it, so all edits build up in that builder until _build turns it into the immutable message. The
 * repeated fields messages and allConversationId are read as DslList views taken from the
 * builder's current list. Member extension functions on those views turn add, +=, addAll, set and
 * clear into builder calls, and the proxy type tells the two lists' functions apart. A Dsl can
 * only be made through _create, which the top-level entry functions call before running the
 * caller's block and then _build.
 */
package com.lanvovo.protocol

public object HistoryMessagesKt {
  /**
   * The constructor is private, so a Dsl only exists through _create. The DSL marker stops a
   * nested block from silently calling members of an outer Dsl receiver.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: HistoryProtos.HistoryMessages.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: HistoryProtos.HistoryMessages.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the shared builder once the block has run, and any field the block never set
     * keeps its proto default.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): HistoryProtos.HistoryMessages = _builder.build()

    /**
     * The getter reads the builder's current value, so it returns 0 until something is assigned.
     */
    public var conversationId: kotlin.Long
      @JvmName("getConversationId")
      get() = _builder.getConversationId()
      @JvmName("setConversationId")
      set(value) {
        _builder.setConversationId(value)
      }
    /**
     * Resets the field to 0, which is the same value an untouched builder holds.
     */
    public fun clearConversationId() {
      _builder.clearConversationId()
    }

    /**
     * This works like conversationId: it reads and writes the builder directly, with 0 as the
     * unset value.
     */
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
      * A fresh read-only view is built from the builder's list on every access. Changes go through
      * the extension functions below, which can only be called inside this Dsl because they are
      * member extensions.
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
      // Appends at the end, so the order of add calls is the order in the built message.
      _builder.addMessages(value)
    }
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMessages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.plusAssign(value: HistoryProtos.HistoryMessage) {
      // Delegates to add, so messages += m and messages.add(m) have the same effect.
      add(value)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMessages")
    public fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.addAll(values: kotlin.collections.Iterable<HistoryProtos.HistoryMessage>) {
      // Appends every element of values in iteration order, and an empty iterable leaves the list
      // unchanged.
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
      // Replaces an existing element and does not grow the list, so index must be in 0 until the
      // current size.
      _builder.setMessages(index, value)
    }
    /**
     * The JvmName keeps this apart from the clear for allConversationId, which would otherwise
     * have the same erased JVM signature.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMessages")
    public fun com.google.protobuf.kotlin.DslList<HistoryProtos.HistoryMessage, MessagesProxy>.clear() {
      _builder.clearMessages()
    }

    /**
     * When the field is unset, the getter returns the default instance rather than null, so use
     * hasTopicHeader to tell an absent header from an empty one.
     */
    public var topicHeader: HistoryProtos.HistoryMessage
      @JvmName("getTopicHeader")
      get() = _builder.getTopicHeader()
      @JvmName("setTopicHeader")
      set(value) {
        _builder.setTopicHeader(value)
      }
    /**
     * After this call, hasTopicHeader returns false and the getter returns the default instance
     * again.
     */
    public fun clearTopicHeader() {
      _builder.clearTopicHeader()
    }
    /**
     * @return Whether the topicHeader field is set.
     */
    public fun hasTopicHeader(): kotlin.Boolean {
      return _builder.hasTopicHeader()
    }

    /**
     * Unset reads as false.
     */
    public var lastPage: kotlin.Boolean
      @JvmName("getLastPage")
      get() = _builder.getLastPage()
      @JvmName("setLastPage")
      set(value) {
        _builder.setLastPage(value)
      }
    public fun clearLastPage() {
      _builder.clearLastPage()
    }

    /**
     * @return A list containing the allConversationId.
     */
    public val allConversationId: com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>
      /**
       * Elements are boxed Longs, and the view is taken from the builder's list on each access, as
       * with messages.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAllConversationIdList()
      )
    /**
     * @param value The allConversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConversationId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>.add(value: kotlin.Long) {
      // The value is appended to the end of the ids list in the builder.
      _builder.addAllConversationId(value)
    }
    /**
     * @param value The allConversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConversationId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * @param values The allConversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAllConversationId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Appends all values in iteration order.
      _builder.addAllAllConversationId(values)
    }
    /**
     * @param values The allConversationId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAllConversationId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The allConversationId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAllConversationId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // The index must already exist, because set replaces an element and never extends the list.
      _builder.setAllConversationId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAllConversationId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AllConversationIdProxy>.clear() {
      // Empties the whole id list.
      _builder.clearAllConversationId()
    }

    /**
     * scope and scopeValue are two views of one field. scopeValue carries the raw number, so a
     * number this enum does not list is kept and shows up through scope as UNRECOGNIZED.
     */
    public var scope: HistoryProtos.HistoryMessages.MessagesScope
      @JvmName("getScope")
      get() = _builder.getScope()
      @JvmName("setScope")
      set(value) {
        _builder.setScope(value)
      }
    /**
     * Writing a raw number here bypasses the enum and changes what scope then reads.
     */
    public var scopeValue: kotlin.Int
      @JvmName("getScopeValue")
      get() = _builder.getScopeValue()
      @JvmName("setScopeValue")
      set(value) {
        _builder.setScopeValue(value)
      }
    /**
     * Resets both scope and scopeValue to 0.
     */
    public fun clearScope() {
      _builder.clearScope()
    }
    /**
     * Neither proxy is ever instantiated, because the private constructor rules that out. They
     * only tag DslList types, so each list's extensions resolve to the right builder field.
     */
    public class AllConversationIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class MessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
