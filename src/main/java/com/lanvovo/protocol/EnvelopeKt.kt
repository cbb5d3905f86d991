/*
 * Provides Kotlin builder syntax for the Envelope protobuf message and its nested messages
 * Payload, CallInfoPayload, RichBubbleData, Notification and AffectedMessage. Each Dsl class holds
 * one protobuf Builder and maps property get, set and clear straight onto it. Nothing is cached,
 * so a read inside a block sees the latest write. The inline entry functions (envelope, the nested
 * builder functions and the copy extensions) follow one fixed order: obtain a Builder, wrap it
 * with _create, run the caller's block against the wrapper, then call _build to get an immutable
 * message. The OrNull properties at the end turn the has checks of message-typed fields into
 * nullable values.
 */
package com.lanvovo.protocol

/**
 * Protobuf type `Envelope`
 */
public object EnvelopeKt {
  /**
   * Starts from a new, empty Payload builder on each call, so any field the block leaves alone
   * keeps its protobuf default. For example, payload { recipient = 7L } yields a Payload whose
   * only non-default field is recipient.
   */
  @kotlin.jvm.JvmName("_initializepayload")
  public inline fun payload(block: PayloadKt.Dsl.() -> Unit): Protos.Envelope.Payload =
    PayloadKt.Dsl._create(Protos.Envelope.Payload.newBuilder()).apply { block() }._build()

  /**
   * Builds a CallInfoPayload from scratch. The result is usually stored through the Payload DSL's
   * callInfo property, which is what makes hasCallInfo true.
   */
  @kotlin.jvm.JvmName("_initializecallInfoPayload")
  public inline fun callInfoPayload(block: CallInfoPayloadKt.Dsl.() -> Unit): Protos.Envelope.CallInfoPayload =
    CallInfoPayloadKt.Dsl._create(Protos.Envelope.CallInfoPayload.newBuilder()).apply { block() }._build()

  /**
   * Builds a RichBubbleData from scratch. Like callInfoPayload, it only becomes part of a Payload
   * once it is assigned to richBubbleData there.
   */
  @kotlin.jvm.JvmName("_initializerichBubbleData")
  public inline fun richBubbleData(block: RichBubbleDataKt.Dsl.() -> Unit): Protos.Envelope.RichBubbleData =
    RichBubbleDataKt.Dsl._create(Protos.Envelope.RichBubbleData.newBuilder()).apply { block() }._build()

  /**
   * Builds a Notification from scratch for assignment to the Envelope DSL's notification property.
   */
  @kotlin.jvm.JvmName("_initializenotification")
  public inline fun notification(block: NotificationKt.Dsl.() -> Unit): Protos.Envelope.Notification =
    NotificationKt.Dsl._create(Protos.Envelope.Notification.newBuilder()).apply { block() }._build()

  /**
   * The result can serve either as an entry in Envelope's affectedMessages list or as its
   * quotedMessage, because both of those fields use this one message type.
   */
  @kotlin.jvm.JvmName("_initializeaffectedMessage")
  public inline fun affectedMessage(block: AffectedMessageKt.Dsl.() -> Unit): Protos.Envelope.AffectedMessage =
    AffectedMessageKt.Dsl._create(Protos.Envelope.AffectedMessage.newBuilder()).apply { block() }._build()

  /**
   * Protobuf type `Envelope.AffectedMessage`
   */
  public object AffectedMessageKt {
    // Wraps a single AffectedMessage.Builder. Because the constructor is private, instances come
    // only from _create, which the inline affectedMessage and copy functions call. The DSL marker
    // annotation stops a block for this class from implicitly reaching members of an enclosing
    // envelope block. So an unqualified msgId or ts inside it always means this message's field,
    // not the Envelope's field of the same name.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Envelope.AffectedMessage.Builder
    ) {
      public companion object {
        /**
         * PublishedApi lets public inline functions call this internal factory after they are
         * inlined into other modules. JvmSynthetic hides it from Java source.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Envelope.AffectedMessage.Builder): Dsl = Dsl(builder)
      }

      /**
       * Freezes the builder's current state into an immutable message. Later changes to the same
       * builder do not alter a message that was already returned.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Envelope.AffectedMessage = _builder.build()

      /**
       * Reads and writes go straight to the builder, so setting the value and then calling
       * clearTopicId leaves the field at its default.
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

      /**
       * Long counterpart of the Envelope DSL's ts property, with the same name. The DSL marker
       * keeps the two apart when blocks are nested.
       */
      public var ts: kotlin.Long
        @JvmName("getTs")
        get() = _builder.getTs()
        @JvmName("setTs")
        set(value) {
          _builder.setTs(value)
        }
      public fun clearTs() {
        _builder.clearTs()
      }
    }
  }

  /**
   * Protobuf type `Envelope.CallInfoPayload`
   */
  public object CallInfoPayloadKt {
    /**
     * Wraps a CallInfoPayload.Builder in the same way as the other Dsl classes. Its three enum
     * fields each expose both a typed property and a raw-number accessor pair.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Envelope.CallInfoPayload.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Envelope.CallInfoPayload.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Envelope.CallInfoPayload = _builder.build()

      /**
       * Typed view of the enum field. setTypeValue below writes the same underlying field by
       * number, so the typed and numeric views always reflect one stored value.
       */
      public var type: Protos.Envelope.CallInfoPayload.CallInfoType
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      /**
       * Returns the stored number even when it matches no constant of CallInfoType, a case the
       * typed getter above cannot express as a declared constant.
       */
      @JvmName("getTypeValue")
      public fun getTypeValue(): kotlin.Int {
        return _builder.getTypeValue()
      }
      /**
       * Stores any Int as given, with no check against the constants CallInfoType declares.
       */
      @JvmName("setTypeValue")
      public fun setTypeValue(value: kotlin.Int) {
        _builder.setTypeValue(value)
      }
      /**
       * Resets the field to its default. Afterwards, both the typed getter and getTypeValue report
       * that default.
       */
      @JvmName("clearType")
      public fun clearType() {
        _builder.clearType()
      }

      /**
       * The String type is non-null, so a cleared or never-set value reads back as the protobuf
       * default rather than null.
       */
      public var videoRoomId: kotlin.String
        @JvmName("getVideoRoomId")
        get() = _builder.getVideoRoomId()
        @JvmName("setVideoRoomId")
        set(value) {
          _builder.setVideoRoomId(value)
        }
      public fun clearVideoRoomId() {
        _builder.clearVideoRoomId()
      }

      public var accessToken: kotlin.String
        @JvmName("getAccessToken")
        get() = _builder.getAccessToken()
        @JvmName("setAccessToken")
        set(value) {
          _builder.setAccessToken(value)
        }
      public fun clearAccessToken() {
        _builder.clearAccessToken()
      }

      /**
       * Plain Int, so any range check on the duration belongs to the caller. Nothing here rejects
       * negative values.
       */
      public var durationSeconds: kotlin.Int
        @JvmName("getDurationSeconds")
        get() = _builder.getDurationSeconds()
        @JvmName("setDurationSeconds")
        set(value) {
          _builder.setDurationSeconds(value)
        }
      public fun clearDurationSeconds() {
        _builder.clearDurationSeconds()
      }

      /**
       * Same typed-plus-numeric pattern as type. The numeric accessors below carry values outside
       * CallResult through unchanged.
       */
      public var callResult: Protos.Envelope.CallInfoPayload.CallResult
        @JvmName("getCallResult")
        get() = _builder.getCallResult()
        @JvmName("setCallResult")
        set(value) {
          _builder.setCallResult(value)
        }
      @JvmName("getCallResultValue")
      public fun getCallResultValue(): kotlin.Int {
        return _builder.getCallResultValue()
      }
      @JvmName("setCallResultValue")
      public fun setCallResultValue(value: kotlin.Int) {
        _builder.setCallResultValue(value)
      }
      @JvmName("clearCallResult")
      public fun clearCallResult() {
        _builder.clearCallResult()
      }

      /**
       * Typed with the enum declared under VideoCall rather than one nested in CallInfoPayload.
       * Values written here are therefore numbered by that type.
       */
      public var callType: Protos.VideoCall.CallType
        @JvmName("getCallType")
        get() = _builder.getCallType()
        @JvmName("setCallType")
        set(value) {
          _builder.setCallType(value)
        }
      @JvmName("getCallTypeValue")
      public fun getCallTypeValue(): kotlin.Int {
        return _builder.getCallTypeValue()
      }
      @JvmName("setCallTypeValue")
      public fun setCallTypeValue(value: kotlin.Int) {
        _builder.setCallTypeValue(value)
      }
      @JvmName("clearCallType")
      public fun clearCallType() {
        _builder.clearCallType()
      }
    }
  }

  /**
   * Protobuf type `Envelope.RichBubbleData`
   */
  public object RichBubbleDataKt {
    /**
     * Wraps a RichBubbleData.Builder. It has one enum field and three string fields, all delegated
     * directly.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Envelope.RichBubbleData.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Envelope.RichBubbleData.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Envelope.RichBubbleData = _builder.build()

      /**
       * Typed access to the enum field. getTypeValue and setTypeValue below reach the same stored
       * number.
       */
      public var type: Protos.Envelope.RichBubbleData.RichBubbleType
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      @JvmName("getTypeValue")
      public fun getTypeValue(): kotlin.Int {
        return _builder.getTypeValue()
      }
      @JvmName("setTypeValue")
      public fun setTypeValue(value: kotlin.Int) {
        _builder.setTypeValue(value)
      }
      @JvmName("clearType")
      public fun clearType() {
        _builder.clearType()
      }

      public var title: kotlin.String
        @JvmName("getTitle")
        get() = _builder.getTitle()
        @JvmName("setTitle")
        set(value) {
          _builder.setTitle(value)
        }
      public fun clearTitle() {
        _builder.clearTitle()
      }

      public var content: kotlin.String
        @JvmName("getContent")
        get() = _builder.getContent()
        @JvmName("setContent")
        set(value) {
          _builder.setContent(value)
        }
      public fun clearContent() {
        _builder.clearContent()
      }

      /**
       * Stored as an ordinary String. The builder performs no format check on what is assigned.
       */
      public var mainActionDeeplink: kotlin.String
        @JvmName("getMainActionDeeplink")
        get() = _builder.getMainActionDeeplink()
        @JvmName("setMainActionDeeplink")
        set(value) {
          _builder.setMainActionDeeplink(value)
        }
      public fun clearMainActionDeeplink() {
        _builder.clearMainActionDeeplink()
      }
    }
  }

  /**
   * Wraps an Envelope.Builder. It covers scalar, enum and message-typed fields plus three repeated
   * fields (payload, mentions, affectedMessages). The repeated fields are exposed as read-only
   * DslList views with extension functions for changes.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Protos.Envelope.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.Envelope.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.Envelope = _builder.build()

    /**
     * Long field written directly into the builder. Reading it before any set returns the default.
     */
    public var senderId: kotlin.Long
      @JvmName("getSenderId")
      get() = _builder.getSenderId()
      @JvmName("setSenderId")
      set(value) {
        _builder.setSenderId(value)
      }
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
     * Typed view of the Envelope's enum field. The numeric accessors below write the same field.
     */
    public var type: Protos.Envelope.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    @JvmName("getTypeValue")
    public fun getTypeValue(): kotlin.Int {
      return _builder.getTypeValue()
    }
    @JvmName("setTypeValue")
    public fun setTypeValue(value: kotlin.Int) {
      _builder.setTypeValue(value)
    }
    @JvmName("clearType")
    public fun clearType() {
      _builder.clearType()
    }

     /**
      * Each read builds a new DslList over the builder's current payload list. That list is
      * read-only as a Kotlin List, so changes go through add, plusAssign, addAll, set and clear
      * below. The PayloadProxy type argument gives this receiver a different type from the
      * mentions and affectedMessages lists, so each call resolves to its own field.
      */
     public val payload: com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPayloadList()
      )
    /**
     * @param value The payload to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPayload")
    public fun com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>.add(value: Protos.Envelope.Payload) {
      // Appends to the end of the field. For example, with two entries present, the new value
      // lands at index 2.
      _builder.addPayload(value)
    }
    /**
     * @param value The payload to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPayload")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>.plusAssign(value: Protos.Envelope.Payload) {
      // Delegates to add, so payload += p and payload.add(p) have the same effect.
      add(value)
    }
    /**
     * @param values The payload to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPayload")
    public fun com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>.addAll(values: kotlin.collections.Iterable<Protos.Envelope.Payload>) {
      // Appends values in iteration order after the entries already present. Nothing already in
      // the list is replaced.
      _builder.addAllPayload(values)
    }
    /**
     * @param values The payload to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPayload")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.Envelope.Payload>) {
      // Overload taking an Iterable, so payload += listOf(a, b) appends a and then b.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The payload to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPayload")
    public operator fun com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>.set(index: kotlin.Int, value: Protos.Envelope.Payload) {
      // Replaces the entry at index in place. The index must already exist: with two entries, only
      // 0 and 1 are valid, and any other index makes the builder throw.
      _builder.setPayload(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPayload")
    public fun com.google.protobuf.kotlin.DslList<Protos.Envelope.Payload, PayloadProxy>.clear() {
      // Removes every entry. The field then encodes as empty until new entries are added.
      _builder.clearPayload()
    }

    /**
     * Envelope-level msgId. AffectedMessage has its own msgId field that is unrelated at the
     * builder level.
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

    public var ts: kotlin.Long
      @JvmName("getTs")
      get() = _builder.getTs()
      @JvmName("setTs")
      set(value) {
        _builder.setTs(value)
      }
    public fun clearTs() {
      _builder.clearTs()
    }

    /**
     * Reading while unset gives Notification's default instance rather than null. Use
     * hasNotification or notificationOrNull to tell the unset case apart.
     */
    public var notification: Protos.Envelope.Notification
      @JvmName("getNotification")
      get() = _builder.getNotification()
      @JvmName("setNotification")
      set(value) {
        _builder.setNotification(value)
      }
    /**
     * After this call, hasNotification returns false and notificationOrNull returns null.
     */
    public fun clearNotification() {
      _builder.clearNotification()
    }
    /**
     * @return Whether the notification field is set.
     */
    public fun hasNotification(): kotlin.Boolean {
      // Presence check for the message-typed field. It becomes true on any set, even when the
      // Notification assigned has all-default fields.
      return _builder.hasNotification()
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
      * Repeated Long field handled like payload. MentionsProxy keeps its add, set and clear
      * distinct from the other lists.
      */
     public val mentions: com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMentionsList()
      )
    /**
     * @param value The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMentions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.add(value: kotlin.Long) {
      // Appends one id. Duplicates are not filtered, so adding the same value twice stores it
      // twice.
      _builder.addMentions(value)
    }
    /**
     * @param value The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMentions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * @param values The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMentions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Appends every element of values in order after any mentions already present.
      _builder.addAllMentions(values)
    }
    /**
     * @param values The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMentions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The mentions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMentions")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Overwrites the id at an existing index. Out-of-range indexes fail in the builder, as for
      // payload.
      _builder.setMentions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMentions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.clear() {
      // Empties mentions only; payload and affectedMessages are untouched.
      _builder.clearMentions()
    }

    /**
     * Long field delegated directly. Nothing here ties its value to the Payload DSL's
     * recipientKeyVersion.
     */
    public var senderKeyVersion: kotlin.Long
      @JvmName("getSenderKeyVersion")
      get() = _builder.getSenderKeyVersion()
      @JvmName("setSenderKeyVersion")
      set(value) {
        _builder.setSenderKeyVersion(value)
      }
    public fun clearSenderKeyVersion() {
      _builder.clearSenderKeyVersion()
    }

     /**
      * Repeated AffectedMessage field. Entries are usually built with EnvelopeKt.affectedMessage
      * and appended through the extension functions below.
      */
     public val affectedMessages: com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAffectedMessagesList()
      )
    /**
     * @param value The affectedMessages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAffectedMessages")
    public fun com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>.add(value: Protos.Envelope.AffectedMessage) {
      // Appends one AffectedMessage to the end of the list.
      _builder.addAffectedMessages(value)
    }
    /**
     * @param value The affectedMessages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAffectedMessages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>.plusAssign(value: Protos.Envelope.AffectedMessage) {
      add(value)
    }
    /**
     * @param values The affectedMessages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAffectedMessages")
    public fun com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>.addAll(values: kotlin.collections.Iterable<Protos.Envelope.AffectedMessage>) {
      // Appends all given messages in order after the existing ones.
      _builder.addAllAffectedMessages(values)
    }
    /**
     * @param values The affectedMessages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAffectedMessages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.Envelope.AffectedMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The affectedMessages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAffectedMessages")
    public operator fun com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>.set(index: kotlin.Int, value: Protos.Envelope.AffectedMessage) {
      // Replaces the message at an existing index; other entries keep their positions.
      _builder.setAffectedMessages(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAffectedMessages")
    public fun com.google.protobuf.kotlin.DslList<Protos.Envelope.AffectedMessage, AffectedMessagesProxy>.clear() {
      // Clears only the repeated list. quotedMessage, which shares the element type, is a separate
      // field and stays as it was.
      _builder.clearAffectedMessages()
    }

    /**
     * Despite its name, hasMedia is an ordinary stored Boolean field, not a presence check like
     * hasNotification or hasQuotedMessage.
     */
    public var hasMedia: kotlin.Boolean
      @JvmName("getHasMedia")
      get() = _builder.getHasMedia()
      @JvmName("setHasMedia")
      set(value) {
        _builder.setHasMedia(value)
      }
    public fun clearHasMedia() {
      _builder.clearHasMedia()
    }

    public var editorId: kotlin.Long
      @JvmName("getEditorId")
      get() = _builder.getEditorId()
      @JvmName("setEditorId")
      set(value) {
        _builder.setEditorId(value)
      }
    public fun clearEditorId() {
      _builder.clearEditorId()
    }

    /**
     * Long field set independently of ts. The builder does not compare or order the two values.
     */
    public var editTs: kotlin.Long
      @JvmName("getEditTs")
      get() = _builder.getEditTs()
      @JvmName("setEditTs")
      set(value) {
        _builder.setEditTs(value)
      }
    public fun clearEditTs() {
      _builder.clearEditTs()
    }

    public var lastMessageTs: kotlin.Long
      @JvmName("getLastMessageTs")
      get() = _builder.getLastMessageTs()
      @JvmName("setLastMessageTs")
      set(value) {
        _builder.setLastMessageTs(value)
      }
    public fun clearLastMessageTs() {
      _builder.clearLastMessageTs()
    }

    /**
     * Single field of the same type as each affectedMessages entry, but with presence. Reading it
     * unset returns a default instance, so check hasQuotedMessage first.
     */
    public var quotedMessage: Protos.Envelope.AffectedMessage
      @JvmName("getQuotedMessage")
      get() = _builder.getQuotedMessage()
      @JvmName("setQuotedMessage")
      set(value) {
        _builder.setQuotedMessage(value)
      }
    /**
     * Clearing makes hasQuotedMessage false and quotedMessageOrNull null.
     */
    public fun clearQuotedMessage() {
      _builder.clearQuotedMessage()
    }
    /**
     * @return Whether the quotedMessage field is set.
     */
    public fun hasQuotedMessage(): kotlin.Boolean {
      return _builder.hasQuotedMessage()
    }

    public var myActiveCase: kotlin.Boolean
      @JvmName("getMyActiveCase")
      get() = _builder.getMyActiveCase()
      @JvmName("setMyActiveCase")
      set(value) {
        _builder.setMyActiveCase(value)
      }
    public fun clearMyActiveCase() {
      _builder.clearMyActiveCase()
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

    public var number: kotlin.Int
      @JvmName("getNumber")
      get() = _builder.getNumber()
      @JvmName("setNumber")
      set(value) {
        _builder.setNumber(value)
      }
    public fun clearNumber() {
      _builder.clearNumber()
    }

    /**
     * Typed enum access, paired with numeric accessors that read and write the same stored number.
     */
    public var modalType: Protos.Envelope.ModalType
      @JvmName("getModalType")
      get() = _builder.getModalType()
      @JvmName("setModalType")
      set(value) {
        _builder.setModalType(value)
      }
    @JvmName("getModalTypeValue")
    public fun getModalTypeValue(): kotlin.Int {
      return _builder.getModalTypeValue()
    }
    @JvmName("setModalTypeValue")
    public fun setModalTypeValue(value: kotlin.Int) {
      _builder.setModalTypeValue(value)
    }
    @JvmName("clearModalType")
    public fun clearModalType() {
      _builder.clearModalType()
    }

    public var tileId: kotlin.Long
      @JvmName("getTileId")
      get() = _builder.getTileId()
      @JvmName("setTileId")
      set(value) {
        _builder.setTileId(value)
      }
    public fun clearTileId() {
      _builder.clearTileId()
    }

    /**
     * String field with a non-null Kotlin type. Clearing resets it to the protobuf default instead
     * of null.
     */
    public var caseId: kotlin.String
      @JvmName("getCaseId")
      get() = _builder.getCaseId()
      @JvmName("setCaseId")
      set(value) {
        _builder.setCaseId(value)
      }
    public fun clearCaseId() {
      _builder.clearCaseId()
    }

    public var deleted: kotlin.Boolean
      @JvmName("getDeleted")
      get() = _builder.getDeleted()
      @JvmName("setDeleted")
      set(value) {
        _builder.setDeleted(value)
      }
    public fun clearDeleted() {
      _builder.clearDeleted()
    }

    /**
     * Stored independently of deleted. The builder does not require the two to be set together.
     */
    public var deletedBy: kotlin.Long
      @JvmName("getDeletedBy")
      get() = _builder.getDeletedBy()
      @JvmName("setDeletedBy")
      set(value) {
        _builder.setDeletedBy(value)
      }
    public fun clearDeletedBy() {
      _builder.clearDeletedBy()
    }

    /**
     * Typed with CasesTab from MiscProto rather than an enum nested in Envelope.
     */
    public var tab: MiscProto.CasesTab
      @JvmName("getTab")
      get() = _builder.getTab()
      @JvmName("setTab")
      set(value) {
        _builder.setTab(value)
      }
    /**
     * Raw number of the tab field, including values that CasesTab does not declare.
     */
    @JvmName("getTabValue")
    public fun getTabValue(): kotlin.Int {
      return _builder.getTabValue()
    }
    @JvmName("setTabValue")
    public fun setTabValue(value: kotlin.Int) {
      _builder.setTabValue(value)
    }
    @JvmName("clearTab")
    public fun clearTab() {
      _builder.clearTab()
    }

    public var tabBadge: kotlin.Int
      @JvmName("getTabBadge")
      get() = _builder.getTabBadge()
      @JvmName("setTabBadge")
      set(value) {
        _builder.setTabBadge(value)
      }
    public fun clearTabBadge() {
      _builder.clearTabBadge()
    }

    /**
     * Plain Int with no range check, so negative counts are stored as given.
     */
    public var sectionUnreadCount: kotlin.Int
      @JvmName("getSectionUnreadCount")
      get() = _builder.getSectionUnreadCount()
      @JvmName("setSectionUnreadCount")
      set(value) {
        _builder.setSectionUnreadCount(value)
      }
    public fun clearSectionUnreadCount() {
      _builder.clearSectionUnreadCount()
    }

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
     * Marker types used only as the second type argument of DslList. Their private constructors
     * and absence of any factory mean they are never instantiated.
     */
    public class PayloadProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class MentionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class AffectedMessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  /**
   * Protobuf type `Envelope.Notification`
   */
  public object NotificationKt {
    /**
     * Wraps a Notification.Builder. It has three enum fields with typed and numeric accessors, and
     * several string fields.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Envelope.Notification.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Envelope.Notification.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Envelope.Notification = _builder.build()

      /**
       * Typed enum access. setSuppressionValue below can store numbers that SuppressionType does
       * not list.
       */
      public var suppression: Protos.Envelope.Notification.SuppressionType
        @JvmName("getSuppression")
        get() = _builder.getSuppression()
        @JvmName("setSuppression")
        set(value) {
          _builder.setSuppression(value)
        }
      @JvmName("getSuppressionValue")
      public fun getSuppressionValue(): kotlin.Int {
        return _builder.getSuppressionValue()
      }
      @JvmName("setSuppressionValue")
      public fun setSuppressionValue(value: kotlin.Int) {
        _builder.setSuppressionValue(value)
      }
      @JvmName("clearSuppression")
      public fun clearSuppression() {
        _builder.clearSuppression()
      }

      /**
       * Notification's own type enum, separate from Envelope.Type and CallInfoPayload.CallInfoType
       * despite the shared property name.
       */
      public var type: Protos.Envelope.Notification.Type
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      @JvmName("getTypeValue")
      public fun getTypeValue(): kotlin.Int {
        return _builder.getTypeValue()
      }
      @JvmName("setTypeValue")
      public fun setTypeValue(value: kotlin.Int) {
        _builder.setTypeValue(value)
      }
      @JvmName("clearType")
      public fun clearType() {
        _builder.clearType()
      }

      public var defaultText: kotlin.String
        @JvmName("getDefaultText")
        get() = _builder.getDefaultText()
        @JvmName("setDefaultText")
        set(value) {
          _builder.setDefaultText(value)
        }
      public fun clearDefaultText() {
        _builder.clearDefaultText()
      }

      /**
       * Typed view of the importance enum, paired with raw-number accessors for the same field.
       */
      public var importance: Protos.Envelope.Notification.Importance
        @JvmName("getImportance")
        get() = _builder.getImportance()
        @JvmName("setImportance")
        set(value) {
          _builder.setImportance(value)
        }
      @JvmName("getImportanceValue")
      public fun getImportanceValue(): kotlin.Int {
        return _builder.getImportanceValue()
      }
      @JvmName("setImportanceValue")
      public fun setImportanceValue(value: kotlin.Int) {
        _builder.setImportanceValue(value)
      }
      @JvmName("clearImportance")
      public fun clearImportance() {
        _builder.clearImportance()
      }

      public var defaultTitle: kotlin.String
        @JvmName("getDefaultTitle")
        get() = _builder.getDefaultTitle()
        @JvmName("setDefaultTitle")
        set(value) {
          _builder.setDefaultTitle(value)
        }
      public fun clearDefaultTitle() {
        _builder.clearDefaultTitle()
      }

      /**
       * String field stored alongside defaultText. The builder keeps each independently and does
       * not combine them.
       */
      public var defaultTextWithContent: kotlin.String
        @JvmName("getDefaultTextWithContent")
        get() = _builder.getDefaultTextWithContent()
        @JvmName("setDefaultTextWithContent")
        set(value) {
          _builder.setDefaultTextWithContent(value)
        }
      public fun clearDefaultTextWithContent() {
        _builder.clearDefaultTextWithContent()
      }

      public var link: kotlin.String
        @JvmName("getLink")
        get() = _builder.getLink()
        @JvmName("setLink")
        set(value) {
          _builder.setLink(value)
        }
      public fun clearLink() {
        _builder.clearLink()
      }

      public var analyticsContext: kotlin.String
        @JvmName("getAnalyticsContext")
        get() = _builder.getAnalyticsContext()
        @JvmName("setAnalyticsContext")
        set(value) {
          _builder.setAnalyticsContext(value)
        }
      public fun clearAnalyticsContext() {
        _builder.clearAnalyticsContext()
      }
    }
  }

  /**
   * Protobuf type `Envelope.Payload`
   */
  public object PayloadKt {
    /**
     * Wraps a Payload.Builder. It holds a recipient, byte fields and two optional nested messages,
     * each with a presence check.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Envelope.Payload.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Envelope.Payload.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Envelope.Payload = _builder.build()

      public var recipient: kotlin.Long
        @JvmName("getRecipient")
        get() = _builder.getRecipient()
        @JvmName("setRecipient")
        set(value) {
          _builder.setRecipient(value)
        }
      public fun clearRecipient() {
        _builder.clearRecipient()
      }

      /**
       * ByteString is immutable, so later changes to the caller's source bytes cannot alter what
       * was stored here.
       */
      public var nonce: com.google.protobuf.ByteString
        @JvmName("getNonce")
        get() = _builder.getNonce()
        @JvmName("setNonce")
        @Suppress("DEPRECATION_ERROR")
        set(value) {
          _builder.setNonce(value)
        }
      public fun clearNonce() {
        _builder.clearNonce()
      }

      /**
       * Inside envelope { payload += EnvelopeKt.payload { payload = bytes } }, the inner name
       * resolves to this ByteString property. The DSL marker keeps the outer Envelope's payload
       * list out of the inner lambda's implicit scope.
       */
      public var payload: com.google.protobuf.ByteString
        @JvmName("getPayload")
        get() = _builder.getPayload()
        @JvmName("setPayload")
        @Suppress("DEPRECATION_ERROR")
        set(value) {
          _builder.setPayload(value)
        }
      public fun clearPayload() {
        _builder.clearPayload()
      }

      /**
       * Reading while unset yields a default CallInfoPayload. hasCallInfo or callInfoOrNull tells
       * whether one was actually stored.
       */
      public var callInfo: Protos.Envelope.CallInfoPayload
        @JvmName("getCallInfo")
        get() = _builder.getCallInfo()
        @JvmName("setCallInfo")
        set(value) {
          _builder.setCallInfo(value)
        }
      /**
       * Removes the nested message, so hasCallInfo turns false.
       */
      public fun clearCallInfo() {
        _builder.clearCallInfo()
      }
      /**
       * @return Whether the callInfo field is set.
       */
      public fun hasCallInfo(): kotlin.Boolean {
        return _builder.hasCallInfo()
      }

      public var recipientKeyVersion: kotlin.Long
        @JvmName("getRecipientKeyVersion")
        get() = _builder.getRecipientKeyVersion()
        @JvmName("setRecipientKeyVersion")
        set(value) {
          _builder.setRecipientKeyVersion(value)
        }
      public fun clearRecipientKeyVersion() {
        _builder.clearRecipientKeyVersion()
      }

      /**
       * Optional nested message with presence. The getter returns a default instance when nothing
       * was assigned.
       */
      public var richBubbleData: Protos.Envelope.RichBubbleData
        @JvmName("getRichBubbleData")
        get() = _builder.getRichBubbleData()
        @JvmName("setRichBubbleData")
        set(value) {
          _builder.setRichBubbleData(value)
        }
      /**
       * After this call, richBubbleDataOrNull returns null.
       */
      public fun clearRichBubbleData() {
        _builder.clearRichBubbleData()
      }
      /**
       * @return Whether the richBubbleData field is set.
       */
      public fun hasRichBubbleData(): kotlin.Boolean {
        return _builder.hasRichBubbleData()
      }

      /**
       * Plain String field with no presence tracking. Unset and explicitly default read the same.
       */
      public var reaction: kotlin.String
        @JvmName("getReaction")
        get() = _builder.getReaction()
        @JvmName("setReaction")
        set(value) {
          _builder.setReaction(value)
        }
      public fun clearReaction() {
        _builder.clearReaction()
      }
    }
  }
}

/**
 * Top-level entry point for building an Envelope. The leading hyphen in the JVM name is not a
 * valid Java identifier, so Java source cannot call it by name. Example: envelope { senderId = 1L;
 * payload += EnvelopeKt.payload { recipient = 2L } } yields an Envelope with exactly one payload
 * entry.
 */
@kotlin.jvm.JvmName("-initializeenvelope")
public inline fun envelope(block: com.lanvovo.protocol.EnvelopeKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Envelope =
        EnvelopeKt.Dsl._create(Protos.Envelope.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so every field of the receiver is kept unless the block changes it, and
 * the receiver itself stays unchanged. For example, e.copy { msgId = 9 } keeps e's senderId and
 * payloads. Repeated fields start with their existing entries, so payload += p appends rather than
 * replaces.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.copy(
        block: com.lanvovo.protocol.EnvelopeKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope = EnvelopeKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Same copy pattern for a single Payload. Useful for changing one entry before putting it back
 * with the Envelope DSL's indexed set.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.Payload.copy(
        block: com.lanvovo.protocol.EnvelopeKt.PayloadKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.Payload = EnvelopeKt.PayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on PayloadOrBuilder, so it works on a built Payload and on a Payload.Builder alike. It
 * returns null only when callInfo is absent, never a default instance.
 */
public val com.lanvovo.protocol.Protos.Envelope.PayloadOrBuilder.callInfoOrNull: com.lanvovo.protocol.Protos.Envelope.CallInfoPayload?
        @JvmName("getCallInfoOrNull")
        get() = if (hasCallInfo()) callInfo else null

/**
 * Nullable form of richBubbleData, using hasRichBubbleData to separate absent from default.
 */
public val com.lanvovo.protocol.Protos.Envelope.PayloadOrBuilder.richBubbleDataOrNull: com.lanvovo.protocol.Protos.Envelope.RichBubbleData?
        @JvmName("getRichBubbleDataOrNull")
        get() = if (hasRichBubbleData()) richBubbleData else null

/**
 * Copies a CallInfoPayload with the block's changes. Enum fields left alone keep their stored
 * numbers, including numbers the enum does not declare.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.copy(
        block: com.lanvovo.protocol.EnvelopeKt.CallInfoPayloadKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.CallInfoPayload = EnvelopeKt.CallInfoPayloadKt.Dsl._create(this.toBuilder()).apply {
        block() }._build()

/**
 * Copies a RichBubbleData, keeping every field the block does not assign.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.RichBubbleData.copy(
        block: com.lanvovo.protocol.EnvelopeKt.RichBubbleDataKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.RichBubbleData =
        EnvelopeKt.RichBubbleDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Copies a Notification. The result must still be assigned to an Envelope's notification to take
 * effect there.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.Notification.copy(
        block: com.lanvovo.protocol.EnvelopeKt.NotificationKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.Notification =
        EnvelopeKt.NotificationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Copies an AffectedMessage. The same function serves list entries and quotedMessage, since both
 * share this type.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.AffectedMessage.copy(
        block: com.lanvovo.protocol.EnvelopeKt.AffectedMessageKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.AffectedMessage =
        EnvelopeKt.AffectedMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on EnvelopeOrBuilder, so it works for both messages and builders. It returns null when
 * hasNotification is false.
 */
public val Protos.EnvelopeOrBuilder.notificationOrNull: com.lanvovo.protocol.Protos.Envelope.Notification?
    @JvmName("getNotificationOrNull")
    get() = if (hasNotification()) notification else null

/**
 * Quoted message (if any)
 */
public val Protos.EnvelopeOrBuilder.quotedMessageOrNull: com.lanvovo.protocol.Protos.Envelope.AffectedMessage?
    @JvmName("getQuotedMessageOrNull")
    get() = if (hasQuotedMessage()) quotedMessage else null
