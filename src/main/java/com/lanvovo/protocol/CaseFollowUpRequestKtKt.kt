/*
 * caseFollowUpRequest fills a fresh builder through the DSL block and builds it; copy does the
 * same starting from this request's toBuilder, leaving the receiver itself unchanged.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecaseFollowUpRequest")
inline fun caseFollowUpRequest(block: CaseFollowUpRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseFollowUpRequest =
  CaseFollowUpRequestKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.copy(block: CaseFollowUpRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseFollowUpRequest =
  CaseFollowUpRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
