/*
 * Kotlin builder DSL for the VideoCall message and its four nested messages: StartRequest,
 * StartResponse, EndRequest and InCallMessage. Each nested object pairs a top-level inline
 * function with a Dsl class. The function creates a fresh Builder, runs the caller's block against
 * a Dsl wrapping it, and returns the built message. The Dsl keeps no state beyond the wrapped
 * Builder, so every assignment inside the block reaches the builder immediately and the last write
 * to a field wins. _create must run before the block and _build after it, and the inline functions
 * keep that order.
 */
package com.lanvovo.protocol

public object VideoCallKt {
  /**
   * Wrapper for the outer VideoCall builder; it exposes no field properties, so a block run
   * against it cannot change the builder's contents.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.VideoCall.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.VideoCall.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the accumulated builder state into an immutable message; each inline entry point calls
     * this once, after the block, and then drops the Dsl.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.VideoCall = _builder.build()
  }

  /**
   * Builds a StartRequest from scratch: newBuilder() starts with every field at its default,
   * block() assigns fields through the Dsl, and _build() returns the finished message. The JVM
   * name starts with a hyphen, which is not a legal Java identifier, so only Kotlin code can call
   * it.
   */
  @kotlin.jvm.JvmName("-initializestartRequest")
  public inline fun startRequest(block: com.lanvovo.protocol.VideoCallKt.StartRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.StartRequest =
    com.lanvovo.protocol.VideoCallKt.StartRequestKt.Dsl._create(com.lanvovo.protocol.Protos.VideoCall.StartRequest.newBuilder()).apply { block() }._build()
  public object StartRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.VideoCall.StartRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.VideoCall.StartRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.VideoCall.StartRequest = _builder.build()

      /**
       * Reads and writes go straight to the builder, so reading contactId inside the block returns
       * the last value assigned there, or the original message's value when running under copy.
       */
      public var contactId: kotlin.Long
        @JvmName("getContactId")
        get() = _builder.getContactId()
        @JvmName("setContactId")
        set(value) {
          _builder.setContactId(value)
        }
      /**
       * Resets contactId to its default, as though it had never been assigned.
       */
      public fun clearContactId() {
        _builder.clearContactId()
      }

      /**
       * Enum view of the call type; if the stored number matches no CallType constant, the getter
       * reports UNRECOGNIZED instead of failing.
       */
      public var callType: com.lanvovo.protocol.Protos.VideoCall.CallType
        @JvmName("getCallType")
        get() = _builder.getCallType()
        @JvmName("setCallType")
        set(value) {
          _builder.setCallType(value)
        }
      /**
       * Raw number behind callType, sharing the same storage: writing 7 here and then reading
       * callType yields the constant numbered 7, or UNRECOGNIZED if there is none.
       */
      public var callTypeValue: kotlin.Int
        @JvmName("getCallTypeValue")
        get() = _builder.getCallTypeValue()
        @JvmName("setCallTypeValue")
        set(value) {
          _builder.setCallTypeValue(value)
        }
      /**
       * Clears callType and callTypeValue together, since both are views of one field.
       */
      public fun clearCallType() {
        _builder.clearCallType()
      }
    }
  }

  /**
   * Same create, apply and build sequence as startRequest, here for the response carrying
   * videoRoomId and accessToken.
   */
  @kotlin.jvm.JvmName("-initializestartResponse")
  public inline fun startResponse(block: com.lanvovo.protocol.VideoCallKt.StartResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.StartResponse =
    com.lanvovo.protocol.VideoCallKt.StartResponseKt.Dsl._create(com.lanvovo.protocol.Protos.VideoCall.StartResponse.newBuilder()).apply { block() }._build()
  public object StartResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.VideoCall.StartResponse.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.VideoCall.StartResponse.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.VideoCall.StartResponse = _builder.build()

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
    }
  }

  /**
   * Same sequence as startRequest. EndRequest repeats contactId and adds videoRoomId and
   * yourOwnId, and each is set independently through the Dsl.
   */
  @kotlin.jvm.JvmName("-initializeendRequest")
  public inline fun endRequest(block: com.lanvovo.protocol.VideoCallKt.EndRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.EndRequest =
    com.lanvovo.protocol.VideoCallKt.EndRequestKt.Dsl._create(com.lanvovo.protocol.Protos.VideoCall.EndRequest.newBuilder()).apply { block() }._build()
  public object EndRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.VideoCall.EndRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.VideoCall.EndRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.VideoCall.EndRequest = _builder.build()

      public var contactId: kotlin.Long
        @JvmName("getContactId")
        get() = _builder.getContactId()
        @JvmName("setContactId")
        set(value) {
          _builder.setContactId(value)
        }
      public fun clearContactId() {
        _builder.clearContactId()
      }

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

      public var yourOwnId: kotlin.Long
        @JvmName("getYourOwnId")
        get() = _builder.getYourOwnId()
        @JvmName("setYourOwnId")
        set(value) {
          _builder.setYourOwnId(value)
        }
      public fun clearYourOwnId() {
        _builder.clearYourOwnId()
      }
    }
  }

  @kotlin.jvm.JvmName("-initializeinCallMessage")
  public inline fun inCallMessage(block: com.lanvovo.protocol.VideoCallKt.InCallMessageKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.InCallMessage =
    com.lanvovo.protocol.VideoCallKt.InCallMessageKt.Dsl._create(com.lanvovo.protocol.Protos.VideoCall.InCallMessage.newBuilder()).apply { block() }._build()
  public object InCallMessageKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.VideoCall.InCallMessage.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.VideoCall.InCallMessage.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.VideoCall.InCallMessage = _builder.build()

      /**
       * Same enum and raw-number pairing as callType; clearType resets both views of the field.
       */
      public var type: com.lanvovo.protocol.Protos.VideoCall.InCallMessage.InCallMessageType
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      public var typeValue: kotlin.Int
        @JvmName("getTypeValue")
        get() = _builder.getTypeValue()
        @JvmName("setTypeValue")
        set(value) {
          _builder.setTypeValue(value)
        }
      public fun clearType() {
        _builder.clearType()
      }

      /**
       * Plain integer field; clearMsgId returns it to its default.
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
    }
  }
}
