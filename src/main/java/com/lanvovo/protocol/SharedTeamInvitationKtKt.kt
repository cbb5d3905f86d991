/*
 * Top-level Kotlin factories for SharedTeamInvitation: one builds from an empty builder, copy
 * builds from the receiver's current values, and keyOrNull maps an unset key to null.
 */
@file:JvmName("SharedTeamInvitationKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializesharedTeamInvitation")
public inline fun sharedTeamInvitation(block: SharedTeamInvitationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.TeamsProto.SharedTeamInvitation =
  SharedTeamInvitationKt.Dsl._create(com.lanvovo.protocol.TeamsProto.SharedTeamInvitation.newBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.TeamsProto.SharedTeamInvitation.copy(block: SharedTeamInvitationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.TeamsProto.SharedTeamInvitation =
  SharedTeamInvitationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null means no key bundle is set; a bundle that is set but empty still returns non-null.
 */
public val com.lanvovo.protocol.TeamsProto.SharedTeamInvitationOrBuilder.keyOrNull: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle?
  get() = if (hasKey()) getKey() else null
