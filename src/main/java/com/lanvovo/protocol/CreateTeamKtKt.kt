/*
 * Adds top-level entry points that build a CreateTeam from scratch, or copy a CreateTeam or
 * Request. A copy turns the message into a builder, applies the caller's DSL block and builds a
 * new message.
 */
@file:kotlin.jvm.JvmName("CreateTeamKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecreateTeam")
inline fun createTeam(block: com.lanvovo.protocol.CreateTeamKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.TeamsProto.CreateTeam =
  com.lanvovo.protocol.CreateTeamKt.Dsl._create(com.lanvovo.protocol.TeamsProto.CreateTeam.newBuilder()).apply { block() }._build()
/**
 * toBuilder starts from the existing field values, so only fields the block changes differ in the
 * result, and the source message itself is left as it was.
 */
inline fun com.lanvovo.protocol.TeamsProto.CreateTeam.copy(block: com.lanvovo.protocol.CreateTeamKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.TeamsProto.CreateTeam =
  com.lanvovo.protocol.CreateTeamKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun com.lanvovo.protocol.TeamsProto.CreateTeam.Request.copy(block: com.lanvovo.protocol.CreateTeamKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.TeamsProto.CreateTeam.Request =
  com.lanvovo.protocol.CreateTeamKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
