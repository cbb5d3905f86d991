/*
 * Top-level builders for TeamsProto.UpdateTeamMembership and its Request: the plain function
 * starts from a new builder, while each copy starts from toBuilder(), keeping the receiver's
 * fields and repeated lists, which add and += then extend rather than replace.
 */
@file:JvmName("UpdateTeamMembershipKtKt")

package com.lanvovo.protocol

@JvmName("-initializeupdateTeamMembership")
inline fun updateTeamMembership(block: UpdateTeamMembershipKt.Dsl.() -> Unit):
    TeamsProto.UpdateTeamMembership =
  UpdateTeamMembershipKt.Dsl._create(TeamsProto.UpdateTeamMembership.newBuilder()).apply { block()
      }._build()
public inline fun TeamsProto.UpdateTeamMembership.copy(block: `UpdateTeamMembershipKt`.Dsl.() ->
    Unit): TeamsProto.UpdateTeamMembership =
  `UpdateTeamMembershipKt`.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun TeamsProto.UpdateTeamMembership.Request.copy(block:
    `UpdateTeamMembershipKt`.RequestKt.Dsl.() -> Unit): TeamsProto.UpdateTeamMembership.Request =
  `UpdateTeamMembershipKt`.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
