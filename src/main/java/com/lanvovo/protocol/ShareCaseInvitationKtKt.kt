/*
 * Top-level Kotlin factories for ShareCaseInvitation: shareCaseInvitation starts from an empty
 * builder, copy starts from the receiver's fields, and caseKeyOrNull reports an unset case key as
 * null.
 */
@file:JvmName("ShareCaseInvitationKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializeshareCaseInvitation")
public inline fun shareCaseInvitation(block: ShareCaseInvitationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.ShareCaseInvitation =
  ShareCaseInvitationKt.Dsl._create(com.lanvovo.protocol.CasesProto.ShareCaseInvitation.newBuilder()).apply { block() }._build()

/**
 * The receiver is not modified, because the block edits a builder copy.
 */
public inline fun com.lanvovo.protocol.CasesProto.ShareCaseInvitation.copy(block: ShareCaseInvitationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.ShareCaseInvitation =
  ShareCaseInvitationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val com.lanvovo.protocol.CasesProto.ShareCaseInvitationOrBuilder.caseKeyOrNull: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey?
  get() = if (hasCaseKey()) getCaseKey() else null
