/*
 * Supplies the builder DSL for the Networks message and its nested JoinRequest. The outer Dsl
 * exposes no field accessors, only _create and _build. JoinRequest's Dsl reads and writes its
 * context string directly through its builder.
 */
package com.lanvovo.protocol

public object NetworksKt {
  /**
   * Instances come only from _create, which takes the builder as it is.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.ContactsProto.Networks.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.ContactsProto.Networks.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.ContactsProto.Networks = _builder.build()
  }
  /**
   * Builds a JoinRequest from a new builder, so joinRequest { context = "invite" } yields a
   * request whose context is that string.
   */
  @kotlin.jvm.JvmName("-initializejoinRequest")
  public inline fun joinRequest(block: com.lanvovo.protocol.NetworksKt.JoinRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.Networks.JoinRequest =
    com.lanvovo.protocol.NetworksKt.JoinRequestKt.Dsl._create(com.lanvovo.protocol.ContactsProto.Networks.JoinRequest.newBuilder()).apply { block() }._build()
  /**
   * ```
   *Network join request : used by user to request access to the network
   * ```
   */
  public object JoinRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.ContactsProto.Networks.JoinRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.ContactsProto.Networks.JoinRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.ContactsProto.Networks.JoinRequest = _builder.build()

      /**
       * ```
       *Context in which this request is created
       * ```
       */
      public var context: kotlin.String
        /**
         * Before any set, this returns the builder's current value, which inside copy is the
         * copied request's context.
         */
        @JvmName("getContext")
        get() = _builder.getContext()
        @JvmName("setContext")
        set(value) {
          _builder.setContext(value)
        }
      /**
       * ```
       *Context in which this request is created
       * ```
       */
      public fun clearContext() {
        // Resets context to its default.
        _builder.clearContext()
      }
    }
  }
}
