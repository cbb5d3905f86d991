/*
 * Provides the builder for PatientCaseAccess, copy functions for it and for AccessEntry, and a
 * nullable reader for an entry's contact. Each function wraps a builder in the matching Dsl, runs
 * the block and builds the result. copy starts from toBuilder, so the original message keeps its
 * values.
 */
@file:kotlin.jvm.JvmName("PatientCaseAccessKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializepatientCaseAccess")
public inline fun patientCaseAccess(block: com.lanvovo.protocol.PatientCaseAccessKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess =
  com.lanvovo.protocol.PatientCaseAccessKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.copy(block: com.lanvovo.protocol.PatientCaseAccessKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess =
  com.lanvovo.protocol.PatientCaseAccessKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry.copy(block: com.lanvovo.protocol.PatientCaseAccessKt.AccessEntryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry =
  com.lanvovo.protocol.PatientCaseAccessKt.AccessEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on AccessEntryOrBuilder so that it works on messages and builders alike; it gives null
 * where getContact would give the default instance for an unset contact.
 */
public val com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntryOrBuilder.contactOrNull: com.lanvovo.protocol.ContactsProto.ContactInformation?
  get() = if (hasContact()) getContact() else null
