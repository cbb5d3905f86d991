/*
 * emptyState starts from a new builder. copy starts from the receiver's toBuilder(), so unassigned
 * fields carry over and the receiver stays unchanged.
 */
@file:JvmName("EmptyStateKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializeemptyState")
public inline fun emptyState(block: com.lanvovo.protocol.EmptyStateKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.EmptyState =
  com.lanvovo.protocol.EmptyStateKt.Dsl._create(com.lanvovo.protocol.SpacesProto.EmptyState.newBuilder()).apply { block() }._build()
/**
 * Example: s.copy { showCreateCase = true } keeps s's header, body text and reset flag.
 */
public inline fun com.lanvovo.protocol.SpacesProto.EmptyState.copy(block: @kotlin.ExtensionFunctionType com.lanvovo.protocol.EmptyStateKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.EmptyState =
  com.lanvovo.protocol.EmptyStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
