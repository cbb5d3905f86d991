/*
 * caseHistory builds a CaseHistory from an empty builder via the DSL block; copy starts from this
 * history's toBuilder, so its existing messages and strings are kept unless the block changes
 * them.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecaseHistory")
inline fun caseHistory(block: CaseHistoryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHistory =
  CaseHistoryKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseHistory.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.CaseHistory.copy(block: CaseHistoryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHistory =
  CaseHistoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
