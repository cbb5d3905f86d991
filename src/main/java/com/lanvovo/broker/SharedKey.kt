/*
 * Builds KeyProtos.SharedKey messages and their nested Request and Response messages through a
 * Kotlin builder DSL. Each Dsl class privately wraps a protobuf builder. Callers reach a Dsl only
 * through its companion _create, change fields inside a lambda that has the Dsl as receiver, and
 * then get an immutable message from _build. The request and response entry points start from an
 * empty newBuilder, so fields that the block does not set stay unset. ProtoDslMarker keeps a
 * nested block from implicitly calling an outer Dsl's members.
 */
package com.lanvovo.broker

public object SharedKeyKt {
  /**
   * The outer SharedKey Dsl has no field accessors of its own; it only supports creating and
   * building.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.broker.KeyProtos.SharedKey.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but marked PublishedApi, so the public inline builders can
       * call them from inlined code in other modules, while JvmSynthetic hides them from Java
       * callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.broker.KeyProtos.SharedKey.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.broker.KeyProtos.SharedKey = _builder.build()
  }

  @kotlin.jvm.JvmName("_initializerequest")
  public inline fun request(block: com.lanvovo.broker.SharedKeyKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.SharedKey.Request =
    com.lanvovo.broker.SharedKeyKt.RequestKt.Dsl._create(com.lanvovo.broker.KeyProtos.SharedKey.Request.newBuilder()).apply { block() }._build()

  @kotlin.jvm.JvmName("_initializeresponse")
  public inline fun response(block: com.lanvovo.broker.SharedKeyKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.SharedKey.Response =
    com.lanvovo.broker.SharedKeyKt.ResponseKt.Dsl._create(com.lanvovo.broker.KeyProtos.SharedKey.Response.newBuilder()).apply { block() }._build()

  public object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.SharedKey.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.broker.KeyProtos.SharedKey.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.broker.KeyProtos.SharedKey.Request = _builder.build()

      /**
       * The client's public key.
       */
       public var clientPk: com.google.protobuf.ByteString
        /**
         * Reads and writes go straight to the wrapped builder, so an assignment inside the block
         * shows up in the message that _build returns.
         */
        @JvmName("getClientPk")
        get() = _builder.getClientPk()
        @JvmName("setClientPk")
        set(value) {
          _builder.setClientPk(value)
        }
      /**
       * Clears the client's public key.
       */
      public fun clearClientPk() {
        // Resets the field on the builder, for example inside copy to drop a value carried over
        // from the source message.
        _builder.clearClientPk()
      }
    }
  }

  public object ResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.SharedKey.Response.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.broker.KeyProtos.SharedKey.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.broker.KeyProtos.SharedKey.Response = _builder.build()

      /**
       * The phase 2 public key.
       */
       public var phase2Pk: com.google.protobuf.ByteString
        /**
         * Like clientPk, this delegates straight to the Response builder.
         */
        @JvmName("getPhase2Pk")
        get() = _builder.getPhase2Pk()
        @JvmName("setPhase2Pk")
        set(value) {
          _builder.setPhase2Pk(value)
        }
      /**
       * Clears the phase 2 public key.
       */
      public fun clearPhase2Pk() {
        _builder.clearPhase2Pk()
      }

      /**
       * The encrypted key bundle list.
       */
       public var encryptedKeyBundleList: com.google.protobuf.ByteString
        @JvmName("getEncryptedKeyBundleList")
        get() = _builder.getEncryptedKeyBundleList()
        @JvmName("setEncryptedKeyBundleList")
        set(value) {
          _builder.setEncryptedKeyBundleList(value)
        }
      /**
       * Clears the encrypted key bundle list.
       */
      public fun clearEncryptedKeyBundleList() {
        // Each clear function affects only its own field, so clearing encryptedKeyBundleList
        // leaves phase2Pk untouched.
        _builder.clearEncryptedKeyBundleList()
      }
    }
  }
}
