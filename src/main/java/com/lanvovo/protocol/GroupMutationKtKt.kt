/*
 * Adds copy extensions for GroupMutation, Request and Response plus the groupMutation factory.
 * Each copy turns the receiver into a builder with toBuilder, applies the block, and builds a new
 * message, while the receiver stays unchanged.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmSynthetic
inline fun ContactsProto.GroupMutation.copy(block: com.lanvovo.protocol.GroupMutationKt.Dsl.() -> kotlin.Unit): ContactsProto.GroupMutation =
  com.lanvovo.protocol.GroupMutationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun ContactsProto.GroupMutation.Request.copy(block: com.lanvovo.protocol.GroupMutationKt.RequestKt.Dsl.() -> kotlin.Unit): ContactsProto.GroupMutation.Request =
  com.lanvovo.protocol.GroupMutationKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun ContactsProto.GroupMutation.Response.copy(block: com.lanvovo.protocol.GroupMutationKt.ResponseKt.Dsl.() -> kotlin.Unit): ContactsProto.GroupMutation.Response =
  com.lanvovo.protocol.GroupMutationKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Starts from newBuilder, and because the outer Dsl has no accessors, the result holds only
 * default values.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializegroupMutation")
inline fun groupMutation(block: com.lanvovo.protocol.GroupMutationKt.Dsl.() -> kotlin.Unit): ContactsProto.GroupMutation =
  com.lanvovo.protocol.GroupMutationKt.Dsl._create(ContactsProto.GroupMutation.newBuilder()).apply { block() }._build()
