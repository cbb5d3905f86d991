/*
 * Top-level entry points that build TeamsProto.UpdateTeam and its Request by running a block on a
 * Dsl that wraps either a new builder or, for copy, the receiver's toBuilder(), which leaves the
 * receiver unchanged.
 */
@file:JvmName("UpdateTeamKtKt")

package com.lanvovo.protocol

@JvmName("-initializeupdateTeam")
inline fun updateTeam(block: UpdateTeamKt.Dsl.() -> Unit): TeamsProto.UpdateTeam =
  UpdateTeamKt.Dsl._create(TeamsProto.UpdateTeam.newBuilder()).apply { block() }._build()
public inline fun TeamsProto.UpdateTeam.copy(block: `UpdateTeamKt`.Dsl.() -> Unit):
    TeamsProto.UpdateTeam =
  `UpdateTeamKt`.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun TeamsProto.UpdateTeam.Request.copy(block: `UpdateTeamKt`.RequestKt.Dsl.() -> Unit):
    TeamsProto.UpdateTeam.Request =
  `UpdateTeamKt`.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
