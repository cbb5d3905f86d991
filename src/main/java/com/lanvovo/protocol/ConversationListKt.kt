/*
 * Builds HistoryProtos.ConversationList messages and their nested Conversation and PageInfo
 * messages from Kotlin blocks. Each entry function makes a new protobuf builder, wraps it in the
 * matching Dsl class, runs the caller's block on it, and returns the built message. The Dsl
 * classes keep no state of their own. Every property read and write goes straight to the wrapped
 * builder, so assignments apply in the order the block runs them, and the last write to a field
 * wins. The two file-level annotations join these top-level functions with the ones in
 * ConversationListKtKt.kt into one JVM class of that name.
 */
@file:kotlin.jvm.JvmName("ConversationListKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.lanvovo.protocol

/**
 * A leading dash is not a legal Java identifier, so Java code cannot call this JVM name. Java
 * callers go through newBuilder() instead.
 */
@kotlin.jvm.JvmName("-initializeconversationList")
public inline fun conversationList(block: com.lanvovo.protocol.ConversationListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.ConversationList =
  com.lanvovo.protocol.ConversationListKt.Dsl._create(com.lanvovo.protocol.HistoryProtos.ConversationList.newBuilder()).apply { block() }._build()
/**
 * Holds the Dsl for the top-level list, plus the factory functions for its two nested message
 * types.
 */
public object ConversationListKt {
  // Example: conversation { conversationId = 7L; unreadCount = 2 } returns a Conversation with
  // those two fields set. Every other field reads as its default.
  @kotlin.jvm.JvmName("-initializeconversation")
  public inline fun conversation(block: com.lanvovo.protocol.ConversationListKt.ConversationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation =
    com.lanvovo.protocol.ConversationListKt.ConversationKt.Dsl._create(com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation.newBuilder()).apply { block() }._build()
  @kotlin.jvm.JvmName("-initializepageInfo")
  public inline fun pageInfo(block: com.lanvovo.protocol.ConversationListKt.PageInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo =
    com.lanvovo.protocol.ConversationListKt.PageInfoKt.Dsl._create(com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo.newBuilder()).apply { block() }._build()
  // The DslMarker stops a nested block from reaching the enclosing Dsl's members implicitly.
  // Inside conversation { } within conversationList { }, a bare assignment therefore cannot land
  // on the outer builder.
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.HistoryProtos.ConversationList.Builder
  ) {
    // The constructor is private, so this companion is the only way to wrap a builder.
    public companion object {
      /**
       * It is PublishedApi because the public inline builders and copy functions call it from the
       * caller's code. JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.HistoryProtos.ConversationList.Builder): Dsl = Dsl(builder)
    }

    // Returns a message built from the builder's state at this moment. Protobuf messages are
    // immutable, so later writes to the builder do not change it.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.HistoryProtos.ConversationList = _builder.build()

     // Each read wraps the builder's current list in a read-only view. Changes go through the
     // extension functions below, which only apply to a list tagged with ConversationsProxy.
     public val conversations: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConversationsList()
      )
    // Extension functions on DslList erase to the same JVM signature whatever their type arguments
    // are. Each one therefore carries its own JvmName.
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConversations")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>.add(value: com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation) {
      _builder.addConversations(value)
    }
    // conversations += c appends one entry at the end. An entry equal to one already present is
    // still added.
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConversations")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>.plusAssign(value: com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation) {
      add(value)
    }
    // Appends the values in their iteration order after the existing entries.
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConversations")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation>) {
      _builder.addAllConversations(values)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConversations")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation>) {
      addAll(values)
    }
    // conversations[i] = c replaces the entry at i. i must lie in 0 until conversations.size.
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConversations")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation) {
      _builder.setConversations(index, value)
    }
    // Removes every entry, leaving the list empty.
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConversations")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation, ConversationsProxy>.clear() {
      _builder.clearConversations()
    }


    // When pageInfo has never been set, the getter returns the default PageInfo, not null. Use
    // hasPageInfo to tell unset from set-to-default.
    public var pageInfo: com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo
      @JvmName("getPageInfo")
      get() = _builder.getPageInfo()
      @JvmName("setPageInfo")
      set(value) {
        _builder.setPageInfo(value)
      }
    // After this call, hasPageInfo returns false again.
    public fun clearPageInfo() {
      _builder.clearPageInfo()
    }
    public fun hasPageInfo(): kotlin.Boolean {
      return _builder.hasPageInfo()
    }

    // This class is never instantiated, because its constructor is private and nothing creates it.
    // It exists only as a type argument that ties the extension functions above to the
    // conversations list.
    public class ConversationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  public object ConversationKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation = _builder.build()

      /**
       * No has-check exists for this field, so a cleared or never-set id reads as the default 0L.
       */
      public var conversationId: kotlin.Long
        @JvmName("getConversationId")
        get() = _builder.getConversationId()
        @JvmName("setConversationId")
        set(value) {
          _builder.setConversationId(value)
        }
      public fun clearConversationId() {
        _builder.clearConversationId()
      }

      /**
       * An unset lastMessage reads as the default HistoryMessage. The lastMessageOrNull extension
       * returns null in that case instead.
       */
      public var lastMessage: com.lanvovo.protocol.HistoryProtos.HistoryMessage
        @JvmName("getLastMessage")
        get() = _builder.getLastMessage()
        @JvmName("setLastMessage")
        set(value) {
          _builder.setLastMessage(value)
        }
      public fun clearLastMessage() {
        _builder.clearLastMessage()
      }
      public fun hasLastMessage(): kotlin.Boolean {
        return _builder.hasLastMessage()
      }

      /**
       * This is an Int, while conversationId is a Long.
       */
      public var unreadCount: kotlin.Int
        @JvmName("getUnreadCount")
        get() = _builder.getUnreadCount()
        @JvmName("setUnreadCount")
        set(value) {
          _builder.setUnreadCount(value)
        }
      public fun clearUnreadCount() {
        _builder.clearUnreadCount()
      }

       /**
        * Each read wraps the builder's current map, keyed by Int, in a read-only view. Changes go
        * through the extensions below.
        */
       public val topics: com.google.protobuf.kotlin.DslMap<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage, TopicsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslMap(
          _builder.getTopicsMap()
        )
      /**
       * Putting a key that is already present replaces its value, so the map keeps one entry per
       * key.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("putTopics")
      public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage, TopicsProxy>
        .put(key: kotlin.Int, value: com.lanvovo.protocol.HistoryProtos.HistoryMessage) {
           _builder.putTopics(key, value)
         }
      /**
       * topics[3] = msg is the same call as put(3, msg).
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTopics")
      public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage, TopicsProxy>
        .set(key: kotlin.Int, value: com.lanvovo.protocol.HistoryProtos.HistoryMessage) {
           put(key, value)
         }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("removeTopics")
      public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage, TopicsProxy>
        .remove(key: kotlin.Int) {
           _builder.removeTopics(key)
         }
      /**
       * Entries from map overwrite existing values that share their keys, and leave other keys in
       * place.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("putAllTopics")
      public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage, TopicsProxy>
        .putAll(map: kotlin.collections.Map<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage>) {
           _builder.putAllTopics(map)
         }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTopics")
      public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.lanvovo.protocol.HistoryProtos.HistoryMessage, TopicsProxy>
        .clear() {
           _builder.clearTopics()
         }


      /**
       * The Kotlin type is non-null, so Kotlin callers cannot pass null. Clearing returns the
       * field to its default string.
       */
      public var patientCaseId: kotlin.String
        @JvmName("getPatientCaseId")
        get() = _builder.getPatientCaseId()
        @JvmName("setPatientCaseId")
        set(value) {
          _builder.setPatientCaseId(value)
        }
      public fun clearPatientCaseId() {
        _builder.clearPatientCaseId()
      }

      /**
       * This is a type tag only, never instantiated, which binds the map extensions above to the
       * topics field.
       */
      public class TopicsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
  // Holds the Dsl for the paging block that the list's pageInfo property reads and writes.
  public object PageInfoKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo = _builder.build()

      /**
       * Like the other scalars in this class, it has no has-check. Cleared and unset values read
       * as 0.
       */
      public var totalPages: kotlin.Int
        @JvmName("getTotalPages")
        get() = _builder.getTotalPages()
        @JvmName("setTotalPages")
        set(value) {
          _builder.setTotalPages(value)
        }
      public fun clearTotalPages() {
        _builder.clearTotalPages()
      }

      /**
       * Nothing here checks page against totalPages. Any Int is stored as given.
       */
      public var page: kotlin.Int
        @JvmName("getPage")
        get() = _builder.getPage()
        @JvmName("setPage")
        set(value) {
          _builder.setPage(value)
        }
      public fun clearPage() {
        _builder.clearPage()
      }

      /**
       * This is a Long, unlike the two Int page counts above.
       */
      public var totalConversations: kotlin.Long
        @JvmName("getTotalConversations")
        get() = _builder.getTotalConversations()
        @JvmName("setTotalConversations")
        set(value) {
          _builder.setTotalConversations(value)
        }
      public fun clearTotalConversations() {
        _builder.clearTotalConversations()
      }
    }
  }
}
