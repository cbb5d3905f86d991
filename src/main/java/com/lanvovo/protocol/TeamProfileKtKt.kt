/*
 * Builds TeamProfile messages from a Dsl block. teamProfile starts from an empty builder, while
 * copy starts from the receiver's fields and leaves the receiver unchanged.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializeteamProfile")
public inline fun teamProfile(block: TeamProfileKt.Dsl.() -> kotlin.Unit): TeamsProto.TeamProfile =
  TeamProfileKt.Dsl._create(TeamsProto.TeamProfile.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun TeamsProto.TeamProfile.copy(block: TeamProfileKt.Dsl.() -> kotlin.Unit): TeamsProto.TeamProfile =
  TeamProfileKt.Dsl._create(this.toBuilder()).apply { block() }._build()
