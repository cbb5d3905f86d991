/*
 * Builds and copies CheckEmailResponse protobuf messages through a Kotlin DSL with a single result
 * field. checkEmailResponse wraps a new builder and copy wraps the message's toBuilder(). Each one
 * runs the caller's block on a Dsl and then calls _build to produce an immutable message. Every
 * Dsl property and clear call goes straight to the wrapped builder, so whatever the block last
 * wrote is what gets built.
 */
package com.lanvovo.protocol

public object CheckEmailResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.CheckEmailResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.CheckEmailResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.CheckEmailResponse = _builder.build()

    /**
     * result and resultValue both read and write the same field, one through the enum type and one
     * as its raw number. Setting either one also changes what the other returns.
     */
    public var result: com.lanvovo.protocol.Protos.CheckEmailResponse.Result
      @JvmName("getResult")
      get() = _builder.getResult()
      @JvmName("setResult")
      set(value) {
        _builder.setResult(value)
      }
    /**
     * Raw enum number of the result field.
     */
    public var resultValue: kotlin.Int
      @JvmName("getResultValue")
      get() = _builder.getResultValue()
      @JvmName("setResultValue")
      set(value) {
        _builder.setResultValue(value)
      }
    /**
     * This resets the one field behind both result and resultValue, so both go back to the
     * default.
     */
    public fun clearResult() {
      _builder.clearResult()
    }

  }
}
/**
 * If the block never sets result, the built message keeps the builder's default for that field.
 */
@kotlin.jvm.JvmName("-initializecheckEmailResponse")
public inline fun checkEmailResponse(block: com.lanvovo.protocol.CheckEmailResponseKt.Dsl.() -> kotlin.Unit):
    com.lanvovo.protocol.Protos.CheckEmailResponse =
  com.lanvovo.protocol.CheckEmailResponseKt.Dsl._create(com.lanvovo.protocol.Protos.CheckEmailResponse.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged because edits go to the builder from toBuilder(). If the block
 * does not set result, the copy keeps the receiver's value.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.CheckEmailResponse.copy(block: com.lanvovo.protocol.CheckEmailResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.CheckEmailResponse =
  com.lanvovo.protocol.CheckEmailResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
