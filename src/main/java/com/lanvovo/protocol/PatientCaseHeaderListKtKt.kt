/*
 * Creates a PatientCaseHeaderList from a block run on a fresh builder. copy instead starts from an
 * existing list's builder, so its current headers are kept and the block can append to them or
 * clear them.
 */
package com.lanvovo.protocol

/**
 * Construct a [com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList].
 */
@kotlin.jvm.JvmName("-initializepatientCaseHeaderList")
public inline fun patientCaseHeaderList(block: com.lanvovo.protocol.PatientCaseHeaderListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList =
  com.lanvovo.protocol.PatientCaseHeaderListKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList.newBuilder()).apply { block() }._build()
/**
 * Existing headers stay in place, so `list.copy { headers += h }` adds h after them.
 */
public inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList.copy(block: com.lanvovo.protocol.PatientCaseHeaderListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList =
  com.lanvovo.protocol.PatientCaseHeaderListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
