/*
 * Top-level entry points that build a new PatientCaseViewResponse or a changed copy of one through
 * its Dsl scope, plus nullable readers for its two message fields.
 */
@file:JvmName("PatientCaseViewResponseKtKt")

package com.lanvovo.protocol

/**
 * Starts from an empty builder, so any field the block leaves alone keeps its default; the dash in
 * the JVM name stops Java code from calling it by that name.
 */
@kotlin.jvm.JvmName("-initializepatientCaseViewResponse")
inline fun patientCaseViewResponse(block: com.lanvovo.protocol.PatientCaseViewResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse =
  com.lanvovo.protocol.PatientCaseViewResponseKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so every field of the receiver is kept unless the block changes it, and
 * the receiver itself is not changed.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse.copy(block: com.lanvovo.protocol.PatientCaseViewResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse =
  com.lanvovo.protocol.PatientCaseViewResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null when unset, instead of the default instance that the plain getter returns.
 */
val com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponseOrBuilder.caseHeaderOrNull: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader?
  get() = if (hasCaseHeader()) caseHeader else null

val com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponseOrBuilder.accessOverviewOrNull: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess?
  get() = if (hasAccessOverview()) accessOverview else null
