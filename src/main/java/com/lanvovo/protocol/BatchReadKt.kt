/*
 * Lets Kotlin code build the BatchRead message and its nested Request and ReadMessage messages
 * inside builder blocks. Each Dsl class wraps one protobuf builder, which it receives through its
 * companion _create. Property setters, list extensions and clear functions all write straight into
 * that builder. _build then turns the builder into an immutable message. The _initialize functions
 * create an empty builder, run the caller's block against a Dsl and then build. BatchRead's own
 * Dsl exposes no fields, so building it from an empty builder yields a message with only default
 * contents.
 */
@file:Suppress("UNUSED_ENUM_ENTRY", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")

package com.lanvovo.protocol

public object BatchReadKt {
  /**
   * Receiver of the block passed to the BatchRead initializer and copy. The private constructor
   * means instances come only from _create, so each Dsl is tied to exactly one builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Protos.BatchRead.Builder
  ) {
    /**
     * _create is internal but marked PublishedApi so that public inline functions, such as the
     * top-level initializer, can call it from other modules.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.BatchRead.Builder): Dsl = Dsl(builder)
    }

    /**
     * The message returned by build is immutable, so changes made to the builder afterwards do not
     * alter it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.BatchRead = _builder.build()
  }

  /**
   * Starts from an empty builder, so any field the block leaves alone keeps its default; for
   * example, a block that adds nothing yields a Request with an empty read list.
   */
  public fun _initializerequest(block: RequestKt.Dsl.() -> kotlin.Unit): Protos.BatchRead.Request {
        val builder = Protos.BatchRead.Request.newBuilder()
        return RequestKt.Dsl._create(builder).apply { block() }._build()
    }
  public object RequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.BatchRead.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.BatchRead.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.BatchRead.Request = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class ReadProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /**
       * Each access wraps the builder's current read list in a new DslList. That view is
       * read-only, and changes go through the extension functions below, which call the builder
       * directly. The ReadProxy type argument makes those extensions apply only to this field's
       * list.
       */
      public val read: com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getReadList()
        )
      /**
       * @param value The read to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addRead")
      public fun com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>.add(value: Protos.BatchRead.Request.ReadMessage) {
        // Appends at the end, so read += a followed by read += b leaves a at index 0 and b at
        // index 1.
        _builder.addRead(value)
      }
      /**
       * @param value The read to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignRead")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>.plusAssign(value: Protos.BatchRead.Request.ReadMessage) {
        add(value)
      }
      /**
       * @param values The read to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllRead")
      public fun com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>.addAll(values: kotlin.collections.Iterable<Protos.BatchRead.Request.ReadMessage>) {
        _builder.addAllRead(values)
      }
      /**
       * @param values The read to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllRead")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.BatchRead.Request.ReadMessage>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The read to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setRead")
      public operator fun com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>.set(index: kotlin.Int, value: Protos.BatchRead.Request.ReadMessage) {
        // Replaces an element rather than inserting one, so the index must lie in 0 until the
        // current size. With two reads, set(1, m) replaces the second read and set(2, m) fails.
        _builder.setRead(index, value)
      }
      /**
       * Every DslList receiver looks the same after type erasure, so each extension carries its
       * own JvmName; otherwise the add, set and clear functions of different fields would clash on
       * the JVM.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearRead")
      public fun com.google.protobuf.kotlin.DslList<Protos.BatchRead.Request.ReadMessage, ReadProxy>.clear() {
        _builder.clearRead()
      }
    }

    /**
     * Builds one ReadMessage to add to a Request's read list, starting with all four fields at
     * their defaults.
     */
    public fun _initializereadMessage(block: ReadMessageKt.Dsl.() -> kotlin.Unit): Protos.BatchRead.Request.ReadMessage {
        val builder = Protos.BatchRead.Request.ReadMessage.newBuilder()
        return ReadMessageKt.Dsl._create(builder).apply { block() }._build()
    }
    public object ReadMessageKt {
      /**
       * Each property reads and writes the matching builder field, so a value assigned in the
       * block can be read back in the same block.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: Protos.BatchRead.Request.ReadMessage.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: Protos.BatchRead.Request.ReadMessage.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Protos.BatchRead.Request.ReadMessage = _builder.build()

        public var senderId: kotlin.Long
          @JvmName("getSenderId")
          get() = _builder.getSenderId()
          @JvmName("setSenderId")
          set(value) {
            _builder.setSenderId(value)
          }
        /**
         * Resets senderId so the getter returns the default again; the clear functions of the
         * other three fields work the same way.
         */
        public fun clearSenderId() {
          _builder.clearSenderId()
        }

        public var groupId: kotlin.Long
          @JvmName("getGroupId")
          get() = _builder.getGroupId()
          @JvmName("setGroupId")
          set(value) {
            _builder.setGroupId(value)
          }
        public fun clearGroupId() {
          _builder.clearGroupId()
        }

        /**
         * msgId and topicId are Int while senderId and groupId are Long, so assigning a Long to
         * msgId needs an explicit conversion.
         */
        public var msgId: kotlin.Int
          @JvmName("getMsgId")
          get() = _builder.getMsgId()
          @JvmName("setMsgId")
          set(value) {
            _builder.setMsgId(value)
          }
        public fun clearMsgId() {
          _builder.clearMsgId()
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
      }
    }
  }
}
