/*
 * Builds UpdatePatientCaseParticipants messages and their nested Request from Kotlin blocks: each
 * function wraps a builder in the matching Dsl, runs the block against it, then builds the
 * message.
 */
@file:JvmName("UpdatePatientCaseParticipantsKtKt")

package com.lanvovo.protocol

@JvmName("-initializeupdatePatientCaseParticipants")
inline fun updatePatientCaseParticipants(block: UpdatePatientCaseParticipantsKt.Dsl.() -> Unit): PatientCasesProto.UpdatePatientCaseParticipants =
  UpdatePatientCaseParticipantsKt.Dsl._create(PatientCasesProto.UpdatePatientCaseParticipants.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep the receiver's values, and the
 * receiver itself is not modified.
 */
public inline fun PatientCasesProto.UpdatePatientCaseParticipants.copy(block: UpdatePatientCaseParticipantsKt.Dsl.() -> Unit): PatientCasesProto.UpdatePatientCaseParticipants =
  UpdatePatientCaseParticipantsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun PatientCasesProto.UpdatePatientCaseParticipants.Request.copy(block: UpdatePatientCaseParticipantsKt.RequestKt.Dsl.() -> Unit): PatientCasesProto.UpdatePatientCaseParticipants.Request =
  UpdatePatientCaseParticipantsKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
