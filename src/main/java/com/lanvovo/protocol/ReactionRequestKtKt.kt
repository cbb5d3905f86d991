/*
 * reactionRequest builds from an empty builder, while copy starts from the receiver's values. So
 * reactionRequest { } leaves type at its default, and copy { } returns an equal message without
 * changing the receiver.
 */
@file:JvmName("ReactionRequestKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializereactionRequest")
inline fun reactionRequest(block: ReactionRequestKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReactionRequest =
  ReactionRequestKt.Dsl._create(com.lanvovo.protocol.CasesProto.ReactionRequest.newBuilder()).apply { block() }._build()
inline fun com.lanvovo.protocol.CasesProto.ReactionRequest.copy(block: ReactionRequestKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReactionRequest =
  ReactionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
