/*
 * Provides entry points for CaseHeader and two of its nested messages, each following the same
 * path: wrap a builder in the matching Dsl, run the block, then build. The copy functions start
 * from the receiver's toBuilder, so only fields the block sets differ from the original.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecaseHeader")
inline fun caseHeader(block: CaseHeaderKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHeader =
  CaseHeaderKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseHeader.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.CaseHeader.copy(block: CaseHeaderKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHeader =
  CaseHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey.copy(block: CaseHeaderKt.CaseKeyKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey =
  CaseHeaderKt.CaseKeyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo.copy(block: CaseHeaderKt.NetworkInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo =
  CaseHeaderKt.NetworkInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * These accessors work on a message or a builder alike, and they return null when the field is
 * unset, where the plain getter would give the default instance.
 */
val com.lanvovo.protocol.CasesProto.CaseHeaderOrBuilder.authorOrNull: com.lanvovo.protocol.ContactsProto.ContactInformation?
  get() = if (hasAuthor()) getAuthor() else null

val com.lanvovo.protocol.CasesProto.CaseHeaderOrBuilder.reactionsOrNull: com.lanvovo.protocol.CasesProto.ReactionInfo?
  get() = if (hasReactions()) getReactions() else null

val com.lanvovo.protocol.CasesProto.CaseHeaderOrBuilder.networkInfoOrNull: com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo?
  get() = if (hasNetworkInfo()) getNetworkInfo() else null
