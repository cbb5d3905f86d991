/*
 * These are the entry points for ReactionInfo and Reaction. reactionInfo starts from an empty
 * builder, while each copy starts from the receiver's toBuilder(), so fields the block leaves
 * alone keep their values.
 */
@file:JvmName("ReactionInfoKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializereactionInfo")
inline fun reactionInfo(block: ReactionInfoKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReactionInfo =
  ReactionInfoKt.Dsl._create(com.lanvovo.protocol.CasesProto.ReactionInfo.newBuilder()).apply { block() }._build()
/**
 * The original message stays unchanged, and repeated fields append: info.copy { reactions += r }
 * keeps the old reactions and adds r last.
 */
inline fun com.lanvovo.protocol.CasesProto.ReactionInfo.copy(block: ReactionInfoKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReactionInfo =
  ReactionInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.copy(block: ReactionInfoKt.ReactionKt.Dsl.() -> Unit):
    com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction =
  ReactionInfoKt.ReactionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
