/*
 * Adds top-level entry points for the CreatePatientCase messages: a builder function for the outer
 * message, copy functions that start from an existing message's toBuilder(), and nullable readers
 * for the two singular message fields. Each builder and copy function runs the same _create,
 * block, _build sequence as the functions in CreatePatientCaseKt.
 */
@file:JvmName("CreatePatientCaseKtKt")

package com.lanvovo.protocol

@JvmName("-initializecreatePatientCase")
inline fun createPatientCase(
  block: CreatePatientCaseKt.Dsl.() -> Unit,
): PatientCasesProto.CreatePatientCase =
    CreatePatientCaseKt.Dsl._create(PatientCasesProto.CreatePatientCase.newBuilder()).apply {
        block()
    }._build()

@JvmSynthetic
inline fun PatientCasesProto.CreatePatientCase.copy(
  block: CreatePatientCaseKt.Dsl.() -> Unit,
): PatientCasesProto.CreatePatientCase =
    CreatePatientCaseKt.Dsl._create(this.toBuilder()).apply {
        block()
    }._build()

inline fun PatientCasesProto.CreatePatientCase.Request.copy(
  block: CreatePatientCaseKt.RequestKt.Dsl.() -> Unit,
): PatientCasesProto.CreatePatientCase.Request =
    CreatePatientCaseKt.RequestKt.Dsl._create(this.toBuilder()).apply {
        block()
    }._build()

/**
 * Returns a new message seeded with this one's fields and leaves this one unchanged, e.g.
 * invite.copy { contactId = 9 } keeps invite's caseKey and oldCaseKeys.
 */
inline fun PatientCasesProto.CreatePatientCase.ShareCaseInvitation.copy(
  block: CreatePatientCaseKt.ShareCaseInvitationKt.Dsl.() -> Unit,
): PatientCasesProto.CreatePatientCase.ShareCaseInvitation =
    CreatePatientCaseKt.ShareCaseInvitationKt.Dsl._create(this.toBuilder()).apply {
        block()
    }._build()

/**
 * Yields null when caseKey is unset instead of the default CaseKey that getCaseKey returns.
 */
val PatientCasesProto.CreatePatientCase.ShareCaseInvitationOrBuilder.caseKeyOrNull:
        PatientCasesProto.PatientCaseHeader.CaseKey?
    get() = if (hasCaseKey()) getCaseKey() else null

inline fun PatientCasesProto.CreatePatientCase.Response.copy(
  block: CreatePatientCaseKt.ResponseKt.Dsl.() -> Unit,
): PatientCasesProto.CreatePatientCase.Response =
    CreatePatientCaseKt.ResponseKt.Dsl._create(this.toBuilder()).apply {
        block()
    }._build()

/**
 * Applies the same null-when-unset rule to caseHeader.
 */
val PatientCasesProto.CreatePatientCase.ResponseOrBuilder.caseHeaderOrNull:
        PatientCasesProto.PatientCaseHeader?
    get() = if (hasCaseHeader()) getCaseHeader() else null
