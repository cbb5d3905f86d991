/*
 * Offers top-level entry points for the HtmlViewAction DSL. htmlViewAction builds a new message
 * from an empty builder, while each copy starts from toBuilder() of an existing message so its
 * fields carry over. In both cases the block runs on the Dsl before build(), and the message copy
 * is called on is left unchanged.
 */
@file:JvmName("HtmlViewActionKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializehtmlViewAction")
inline fun htmlViewAction(block: com.lanvovo.protocol.HtmlViewActionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.HtmlViewAction =
  com.lanvovo.protocol.HtmlViewActionKt.Dsl._create(com.lanvovo.protocol.MiscProto.HtmlViewAction.newBuilder()).apply { block() }._build()

inline fun com.lanvovo.protocol.MiscProto.HtmlViewAction.copy(block: com.lanvovo.protocol.HtmlViewActionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.HtmlViewAction =
  com.lanvovo.protocol.HtmlViewActionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * For example, request.copy { intParam += 7L } keeps action and stringParam and appends 7 after
 * the existing intParam values.
 */
inline fun com.lanvovo.protocol.MiscProto.HtmlViewAction.Request.copy(block: com.lanvovo.protocol.HtmlViewActionKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.HtmlViewAction.Request =
  com.lanvovo.protocol.HtmlViewActionKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun com.lanvovo.protocol.MiscProto.HtmlViewAction.Response.copy(block: com.lanvovo.protocol.HtmlViewActionKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.HtmlViewAction.Response =
  com.lanvovo.protocol.HtmlViewActionKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
