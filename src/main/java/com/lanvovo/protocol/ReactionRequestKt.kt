/*
 * Fills in a ReactionRequest in a Kotlin block whose only field, type, reuses the ReactionType
 * enum from ReactionInfo.Reaction. Every accessor forwards to the one wrapped builder, and _build
 * produces the message.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

public object ReactionRequestKt {

  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.ReactionRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      public fun _create(builder: com.lanvovo.protocol.CasesProto.ReactionRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    public fun _build(): com.lanvovo.protocol.CasesProto.ReactionRequest = _builder.build()

    public var type: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.ReactionType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * This is the raw enum number. A number the enum lacks is kept, and type then reads
     * UNRECOGNIZED.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * Resets the number to 0, the enum's zero entry.
     */
    public fun clearType() {
      _builder.clearType()
    }
  }
}
