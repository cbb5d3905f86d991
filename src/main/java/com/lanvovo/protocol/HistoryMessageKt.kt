/*
 * Provides Kotlin builder blocks for HistoryProtos.HistoryMessage and its nested Reaction message.
 * Each Dsl wraps one protobuf builder handed to it by _create. Every property read, write and
 * clear goes straight to that builder, and _build turns the builder's state into an immutable
 * message. Entry functions such as reaction create the Dsl, run the caller's block on it and then
 * call _build, so each Dsl they make serves one block. Repeated fields appear as read-only DslList
 * values. Their add, addAll, plusAssign, set and clear extensions exist only inside the Dsl and
 * forward to the builder's list methods.
 */
package com.lanvovo.protocol

object HistoryMessageKt {
  /**
   * Starts from an empty Reaction builder, so any field the block leaves alone keeps its protobuf
   * default: an empty value string, 0 for lastReactionTs and no contactIds.
   */
  @kotlin.jvm.JvmName("_initializereaction")
  inline fun reaction(block: com.lanvovo.protocol.HistoryMessageKt.ReactionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction =
    com.lanvovo.protocol.HistoryMessageKt.ReactionKt.Dsl._create(com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction.newBuilder()).apply { block() }._build()

  /**
   * Mutable view over one HistoryMessage builder. The private constructor forces creation through
   * _create, and ProtoDslMarker stops a nested block from silently reaching an outer Dsl's
   * properties.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: HistoryProtos.HistoryMessage.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline entry functions, whose bodies are inlined into
       * callers, reach this internal factory; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: HistoryProtos.HistoryMessage.Builder): Dsl = Dsl(builder)
    }

    // The returned message is immutable, so writes made through this Dsl after building do not
    // change a message already returned.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): HistoryProtos.HistoryMessage = _builder.build()

    // Scalar properties keep no local copy and go straight to the builder, so reads always show
    // the latest write; each clear function resets its field to the default, here 0.
    var conversationId: kotlin.Long
      @JvmName("getConversationId")
      get() = _builder.getConversationId()
      @JvmName("setConversationId")
      set(value) {
        _builder.setConversationId(value)
      }
    fun clearConversationId() {
      _builder.clearConversationId()
    }

    // This is a message field, so after clearEnvelope the getter returns the default Envelope
    // instance rather than null; presence can only be told through hasEnvelope.
    var envelope: com.lanvovo.protocol.Protos.Envelope
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    fun clearEnvelope() {
      _builder.clearEnvelope()
    }
    /**
     * @return Whether the envelope field is set.
     */
    fun hasEnvelope(): kotlin.Boolean {
      // The scalar fields such as read and topicId have no such check, so a stored false or 0
      // looks the same as unset.
      return _builder.hasEnvelope()
    }

    var read: kotlin.Boolean
      @JvmName("getRead")
      get() = _builder.getRead()
      @JvmName("setRead")
      set(value) {
        _builder.setRead(value)
      }
    fun clearRead() {
      _builder.clearRead()
    }

    var topicId: kotlin.Int
      @JvmName("getTopicId")
      get() = _builder.getTopicId()
      @JvmName("setTopicId")
      set(value) {
        _builder.setTopicId(value)
      }
    fun clearTopicId() {
      _builder.clearTopicId()
    }

     // The getter wraps the builder's list on each access. Changes go only through the extension
     // functions below, which are visible just inside this Dsl.
     val unreadMessageIds: com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUnreadMessageIdsList()
      )
    /**
     * @param value The unreadMessageIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUnreadMessageIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>.add(value: kotlin.Int) {
      // Appends to the end and keeps duplicates, so adding 7 twice leaves two entries of 7.
      _builder.addUnreadMessageIds(value)
    }
    /**
     * @param value The unreadMessageIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUnreadMessageIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>.plusAssign(value: kotlin.Int) {
      // Lets a block write unreadMessageIds += 5, which resolves to add and appends 5.
      add(value)
    }
    /**
     * @param values The unreadMessageIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUnreadMessageIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Appends the values in iteration order; an empty iterable leaves the list unchanged.
      _builder.addAllUnreadMessageIds(values)
    }
    /**
     * @param values The unreadMessageIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUnreadMessageIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The unreadMessageIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUnreadMessageIds")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // The index must lie within 0 until the current size. For example, with ids [3, 8], set(1,
      // 9) gives [3, 9].
      _builder.setUnreadMessageIds(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUnreadMessageIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, UnreadMessageIdsProxy>.clear() {
      // These extensions offer no single-element remove, so dropping one id means clearing the
      // list and adding back the rest.
      _builder.clearUnreadMessageIds()
    }

    // Typed view of the mediaFlag field; mediaFlagValue below reads and writes the same stored
    // number.
    var mediaFlag: com.lanvovo.protocol.HistoryProtos.HistoryMessage.MediaFlag
      @JvmName("getMediaFlag")
      get() = _builder.getMediaFlag()
      @JvmName("setMediaFlag")
      set(value) {
        _builder.setMediaFlag(value)
      }
    // Raw-number access to mediaFlag, hidden from Java by JvmSynthetic. The number is passed to
    // the builder as given, with no check against the enum's constants.
    @get:JvmName("getMediaFlagValue")
    var mediaFlagValue: kotlin.Int
        @JvmSynthetic
        get() = _builder.getMediaFlagValue()
        @JvmSynthetic
        set(value) {
          _builder.setMediaFlagValue(value)
        }
    // Resets the field to the enum's zero-numbered default, so mediaFlagValue then reads 0.
    fun clearMediaFlag() {
      _builder.clearMediaFlag()
    }

    // Still read and written like the other fields, but any Kotlin use of this property brings up
    // the deprecation warning.
    @kotlin.Deprecated(message = "Field lastMessageTs is deprecated")
    var lastMessageTs: kotlin.Long
      @JvmName("getLastMessageTs")
      get() = _builder.getLastMessageTs()
      @JvmName("setLastMessageTs")
      set(value) {
        _builder.setLastMessageTs(value)
      }
    fun clearLastMessageTs() {
      _builder.clearLastMessageTs()
    }

    // Uses the Importance enum nested in Protos.Envelope.Notification and, like mediaFlag, pairs a
    // typed property with a raw Value property over one stored number.
    var currentImportance: com.lanvovo.protocol.Protos.Envelope.Notification.Importance
      @JvmName("getCurrentImportance")
      get() = _builder.getCurrentImportance()
      @JvmName("setCurrentImportance")
      set(value) {
        _builder.setCurrentImportance(value)
      }
    @get:JvmName("getCurrentImportanceValue")
    var currentImportanceValue: kotlin.Int
        @JvmSynthetic
        get() = _builder.getCurrentImportanceValue()
        @JvmSynthetic
        set(value) {
          _builder.setCurrentImportanceValue(value)
        }
    fun clearCurrentImportance() {
      _builder.clearCurrentImportance()
    }

    // The non-null String type keeps null out of the setter, and clearTopicTitle restores the
    // empty string.
    var topicTitle: kotlin.String
      @JvmName("getTopicTitle")
      get() = _builder.getTopicTitle()
      @JvmName("setTopicTitle")
      set(value) {
        _builder.setTopicTitle(value)
      }
    fun clearTopicTitle() {
      _builder.clearTopicTitle()
    }

    var totalReplies: kotlin.Int
      @JvmName("getTotalReplies")
      get() = _builder.getTotalReplies()
      @JvmName("setTotalReplies")
      set(value) {
        _builder.setTotalReplies(value)
      }
    fun clearTotalReplies() {
      _builder.clearTotalReplies()
    }

     // The ReactionsProxy type argument keeps these extensions apart from the unreadMessageIds
     // ones, although both fields are a DslList.
     val reactions: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getReactionsList()
      )
    /**
     * @param value The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addReactions")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>.add(value: com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction) {
      // A stored Reaction is an immutable message. To change one, build a new one, for example
      // with copy, and put it back with set at the same index.
      _builder.addReactions(value)
    }
    /**
     * @param value The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignReactions")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>.plusAssign(value: com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction) {
      add(value)
    }
    /**
     * @param values The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllReactions")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction>) {
      // Appends in order; a list of 2 plus an iterable of 3 grows to 5.
      _builder.addAllReactions(values)
    }
    /**
     * @param values The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllReactions")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The reactions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setReactions")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction) {
      // The index must already exist, so set cannot grow the list; only add and addAll do that.
      _builder.setReactions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearReactions")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction, ReactionsProxy>.clear() {
      _builder.clearReactions()
    }

    // Type tag only: the private constructor means it is never instantiated, and it serves just as
    // the type argument that ties the DslList and its extensions to the reactions field.
    class ReactionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    class UnreadMessageIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  /**
   * Holds the Dsl for the nested Reaction message, which the reaction function and Reaction.copy
   * create.
   */
  object ReactionKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.HistoryProtos.HistoryMessage.Reaction = _builder.build()

      /**
       * Inside the setter, value means the setter's parameter, which shadows this property, so the
       * new string is what reaches the builder.
       */
      var value: kotlin.String
        @JvmName("getValue")
        get() = _builder.getValue()
        @JvmName("setValue")
        set(value) {
          _builder.setValue(value)
        }
      fun clearValue() {
        _builder.clearValue()
      }

      var lastReactionTs: kotlin.Long
        @JvmName("getLastReactionTs")
        get() = _builder.getLastReactionTs()
        @JvmName("setLastReactionTs")
        set(value) {
          _builder.setLastReactionTs(value)
        }
      fun clearLastReactionTs() {
        _builder.clearLastReactionTs()
      }

       /**
        * Read-only view of the contact ids; edits go through the ContactIdsProxy-typed extensions
        * below.
        */
       val contactIds: com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getContactIdsList()
        )
      /**
       * @param value The contactIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addContactIds")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>.add(value: kotlin.Long) {
        // Earlier equal ids are kept, so the same contact can appear more than once unless the
        // caller checks first.
        _builder.addContactIds(value)
      }
      /**
       * @param value The contactIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignContactIds")
      @Suppress("NOTHING_TO_INLINE")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>.plusAssign(value: kotlin.Long) {
        add(value)
      }
      /**
       * @param values The contactIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllContactIds")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllContactIds(values)
      }
      /**
       * @param values The contactIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllContactIds")
      @Suppress("NOTHING_TO_INLINE")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The contactIds to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setContactIds")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // The index must lie within 0 until the current size.
        _builder.setContactIds(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearContactIds")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactIdsProxy>.clear() {
        _builder.clearContactIds()
      }

      class ContactIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
}
