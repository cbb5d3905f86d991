/*
 * Provides entry points for CreateCaseResponse messages. One builds a fresh message from an empty
 * builder. The other builds a changed copy seeded from an existing message via toBuilder, leaving
 * the original untouched.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecreateCaseResponse")
inline fun createCaseResponse(block: com.lanvovo.protocol.CreateCaseResponseKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.CreateCaseResponse =
  com.lanvovo.protocol.CreateCaseResponseKt.Dsl._create(com.lanvovo.protocol.CasesProto.CreateCaseResponse.newBuilder()).apply { block() }._build()
inline fun com.lanvovo.protocol.CasesProto.CreateCaseResponse.copy(block: com.lanvovo.protocol.CreateCaseResponseKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.CreateCaseResponse =
  com.lanvovo.protocol.CreateCaseResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null instead of the default empty header when caseHeader is unset.
 */
val com.lanvovo.protocol.CasesProto.CreateCaseResponseOrBuilder.caseHeaderOrNull: com.lanvovo.protocol.CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
