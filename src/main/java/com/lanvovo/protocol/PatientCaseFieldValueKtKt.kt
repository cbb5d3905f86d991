/*
 * patientCaseFieldValue fills a new message from an empty builder, while copy starts from an
 * existing message's toBuilder; both run the block between _create and _build.
 */
@file:kotlin.jvm.JvmName("PatientCaseFieldValueKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializepatientCaseFieldValue")
public inline fun patientCaseFieldValue(block: com.lanvovo.protocol.PatientCaseFieldValueKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue =
  com.lanvovo.protocol.PatientCaseFieldValueKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.newBuilder()).apply { block() }._build()
/**
 * v.copy { keyId = 2 } returns a new message equal to v except for keyId, and v keeps its old
 * keyId.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.copy(block: com.lanvovo.protocol.PatientCaseFieldValueKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue =
  com.lanvovo.protocol.PatientCaseFieldValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
