/*
 * Entry points to the UpdatePatientCaseDetailsKt DSL: each function wraps a builder in a Dsl, runs
 * the caller's block on it and returns _build(); the JvmName fixes the JVM class that holds these
 * top-level functions.
 */
@file:kotlin.jvm.JvmName("UpdatePatientCaseDetailsKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializeupdatePatientCaseDetails")
inline fun updatePatientCaseDetails(block: UpdatePatientCaseDetailsKt.Dsl.() -> kotlin.Unit): PatientCasesProto.UpdatePatientCaseDetails =
  UpdatePatientCaseDetailsKt.Dsl._create(PatientCasesProto.UpdatePatientCaseDetails.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so fields the block leaves alone keep this message's values, and the
 * receiver itself stays unchanged.
 */
inline fun PatientCasesProto.UpdatePatientCaseDetails.copy(block: UpdatePatientCaseDetailsKt.Dsl.() -> Unit): PatientCasesProto.UpdatePatientCaseDetails =
  UpdatePatientCaseDetailsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun PatientCasesProto.UpdatePatientCaseDetails.Request.copy(block: UpdatePatientCaseDetailsKt.RequestKt.Dsl.() -> Unit): PatientCasesProto.UpdatePatientCaseDetails.Request =
  UpdatePatientCaseDetailsKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun PatientCasesProto.UpdatePatientCaseDetails.Response.copy(block: UpdatePatientCaseDetailsKt.ResponseKt.Dsl.() -> Unit): PatientCasesProto.UpdatePatientCaseDetails.Response =
  UpdatePatientCaseDetailsKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when the header is unset, instead of the default header that getCaseHeader() gives;
 * works on messages and builders alike.
 */
val PatientCasesProto.UpdatePatientCaseDetails.ResponseOrBuilder.caseHeaderOrNull: PatientCasesProto.PatientCaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
