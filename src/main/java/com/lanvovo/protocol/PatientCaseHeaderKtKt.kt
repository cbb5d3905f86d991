/*
 * Top-level entry points for the header DSL. patientCaseHeader builds from an empty builder, while
 * the copy functions start from an existing message's builder, so only the fields the block
 * touches differ.
 */
package com.lanvovo.protocol

/**
 * Construct a [com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader].
 */
@kotlin.jvm.JvmName("-initializepatientCaseHeader")
public inline fun patientCaseHeader(block: com.lanvovo.protocol.PatientCaseHeaderKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader =
  com.lanvovo.protocol.PatientCaseHeaderKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.newBuilder()).apply { block() }._build()
/**
 * toBuilder seeds the Dsl with every field of this header and leaves the original unchanged.
 * `h.copy { editable = true }` returns h with only editable changed.
 */
public inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.copy(block: com.lanvovo.protocol.PatientCaseHeaderKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader =
  com.lanvovo.protocol.PatientCaseHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey.copy(block: com.lanvovo.protocol.PatientCaseHeaderKt.CaseKeyKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey =
  com.lanvovo.protocol.PatientCaseHeaderKt.CaseKeyKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Maps an unset author to null instead of the default instance.
 */
public val com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderOrBuilder.authorOrNull: com.lanvovo.protocol.ContactsProto.ContactInformation?
  get() = if (hasAuthor()) getAuthor() else null
