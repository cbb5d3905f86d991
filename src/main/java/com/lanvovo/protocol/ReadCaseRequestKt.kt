/*
 * Builds a ReadCaseRequest whose single field is a repeated list of reply message id strings,
 * written through a Dsl that wraps one builder. The replyMsgId property exposes the builder's list
 * for reading. Extension functions typed on its ReplyMsgIdProxy marker handle appending, replacing
 * and clearing, each by calling that same builder, and _build turns the builder into the message
 * at the end.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

public object ReadCaseRequestKt {

  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.ReadCaseRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      public fun _create(builder: com.lanvovo.protocol.CasesProto.ReadCaseRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    public fun _build(): com.lanvovo.protocol.CasesProto.ReadCaseRequest = _builder.build()

     /**
      * Example: replyMsgId += listOf("a", "b") followed by replyMsgId[0] = "c" leaves the list as
      * [c, b].
      */
     @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
     public val replyMsgId: com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getReplyMsgIdList()
      )
    /**
     * @param value The replyMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addReplyMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>.add(value: kotlin.String) {
      // Appends one id. Duplicates are kept, so adding the same id twice stores it twice.
      _builder.addReplyMsgId(value)
    }
    /**
     * @param value The replyMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @JvmName("plusAssignReplyMsgId")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>.plusAssign(value: kotlin.String) {
      // String is not an Iterable<String>, so += with a single id picks this overload and not the
      // one for collections.
      add(value)
    }
    /**
     * @param values The replyMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllReplyMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends the ids in iteration order after the existing ones; empty input changes nothing.
      _builder.addAllReplyMsgId(values)
    }
    /**
     * @param values The replyMsgId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @JvmName("plusAssignAllReplyMsgId")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // With this, replyMsgId += setOf("x") and replyMsgId.addAll(setOf("x")) behave the same.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The replyMsgId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setReplyMsgId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must already exist, from 0 to size minus 1; otherwise the builder's list throws
      // IndexOutOfBoundsException.
      _builder.setReplyMsgId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearReplyMsgId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ReplyMsgIdProxy>.clear() {
      // Removes every id, so the built request carries an empty list.
      _builder.clearReplyMsgId()
    }

    // Type marker that ties the replyMsgId list extensions to this field
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ReplyMsgIdProxy private constructor() : DslProxy()
  }
}
