/*
 * Builds and copies CheckEmailRequest protobuf messages through a Kotlin DSL. checkEmailRequest
 * starts from a fresh builder, and copy starts from the existing message's toBuilder(). Both wrap
 * that builder in Dsl, run the caller's block on it, then call _build. Dsl forwards every property
 * read, write and clear to the wrapped builder, so the builder is the only state and the block's
 * assignments end up in the returned message.
 */
package com.lanvovo.protocol

public object CheckEmailRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.CheckEmailRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.CheckEmailRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.CheckEmailRequest = _builder.build()

    /**
     * Reading returns the builder's current value, so inside copy it shows the source message's
     * email until the block reassigns it.
     */
    public var email: kotlin.String
      @JvmName("getEmail")
      get() = _builder.getEmail()
      @JvmName("setEmail")
      set(value) {
        _builder.setEmail(value)
      }
    public fun clearEmail() {
      _builder.clearEmail()
    }

    public var registrationUuid: kotlin.String
      @JvmName("getRegistrationUuid")
      get() = _builder.getRegistrationUuid()
      @JvmName("setRegistrationUuid")
      set(value) {
        _builder.setRegistrationUuid(value)
      }
    public fun clearRegistrationUuid() {
      _builder.clearRegistrationUuid()
    }

  }
}
/**
 * Fields the block never sets keep the fresh builder's defaults.
 */
@kotlin.jvm.JvmName("-initializecheckEmailRequest")
public inline fun checkEmailRequest(block: com.lanvovo.protocol.CheckEmailRequestKt.Dsl.() -> kotlin.Unit):
    com.lanvovo.protocol.Protos.CheckEmailRequest =
  com.lanvovo.protocol.CheckEmailRequestKt.Dsl._create(com.lanvovo.protocol.Protos.CheckEmailRequest.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged because edits go to the builder from toBuilder(). Fields the
 * block does not touch carry over from the receiver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.CheckEmailRequest.copy(block: com.lanvovo.protocol.CheckEmailRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.CheckEmailRequest =
  com.lanvovo.protocol.CheckEmailRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
