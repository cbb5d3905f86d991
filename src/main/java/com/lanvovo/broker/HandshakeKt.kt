/*
 * Provides DSL scopes for building Handshake messages and their nested Request and Response
 * messages. Each Dsl wraps one protobuf builder passed in through _create. The block assigns
 * properties that write straight into that builder, and _build then turns it into an immutable
 * message. The request and response entry points here start from a fresh newBuilder(), so any
 * field the block leaves unset keeps its protobuf default.
 */
package com.lanvovo.broker

public object HandshakeKt {
  @kotlin.jvm.JvmName("_initializerequest")
  public inline fun request(block: com.lanvovo.broker.HandshakeKt.RequestKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Handshake.Request =
    com.lanvovo.broker.HandshakeKt.RequestKt.Dsl._create(com.lanvovo.broker.KeyProtos.Handshake.Request.newBuilder()).apply { block() }._build()

  @kotlin.jvm.JvmName("_initializeresponse")
  public inline fun response(block: com.lanvovo.broker.HandshakeKt.ResponseKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Handshake.Response =
    com.lanvovo.broker.HandshakeKt.ResponseKt.Dsl._create(com.lanvovo.broker.KeyProtos.Handshake.Response.newBuilder()).apply { block() }._build()

  /**
   * The DSL marker stops a nested block from implicitly reaching the receiver of an enclosing
   * block, so a field set inside one scope cannot silently land on an outer builder.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.broker.KeyProtos.Handshake.Builder
  ) {
    public companion object {
      /**
       * Stores the caller's builder reference as is, so changes made through this Dsl are changes
       * to that same builder.
       */
      public fun _create(builder: com.lanvovo.broker.KeyProtos.Handshake.Builder): com.lanvovo.broker.HandshakeKt.Dsl = Dsl(builder)
    }

    public fun _build(): com.lanvovo.broker.KeyProtos.Handshake = _builder.build()
  }

  public object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.Handshake.Request.Builder
    ) {
      public companion object {
        public fun _create(builder: com.lanvovo.broker.KeyProtos.Handshake.Request.Builder): com.lanvovo.broker.HandshakeKt.RequestKt.Dsl = Dsl(builder)
      }

      public fun _build(): com.lanvovo.broker.KeyProtos.Handshake.Request = _builder.build()
    }
  }

  public object ResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.Handshake.Response.Builder
    ) {
      public companion object {
        public fun _create(builder: com.lanvovo.broker.KeyProtos.Handshake.Response.Builder): com.lanvovo.broker.HandshakeKt.ResponseKt.Dsl = Dsl(builder)
      }

      public fun _build(): com.lanvovo.broker.KeyProtos.Handshake.Response = _builder.build()

      public var phase1Pk: com.google.protobuf.ByteString
        @JvmName("getPhase1Pk")
        get() = _builder.getPhase1Pk()
        @JvmName("setPhase1Pk")
        set(value) {
          _builder.setPhase1Pk(value)
        }
      /**
       * Resets phase1Pk to the empty ByteString default, which is what the getter returns
       * afterward.
       */
      public fun clearPhase1Pk() {
        _builder.clearPhase1Pk()
      }

      public var encryptedPayload: com.google.protobuf.ByteString
        @JvmName("getEncryptedPayload")
        get() = _builder.getEncryptedPayload()
        @JvmName("setEncryptedPayload")
        set(value) {
          _builder.setEncryptedPayload(value)
        }
      public fun clearEncryptedPayload() {
        _builder.clearEncryptedPayload()
      }
    }
  }
}
