/*
 * Top-level entry points for BatchRead blocks. One function builds a new BatchRead, and the copy
 * functions rebuild an existing BatchRead, Request or ReadMessage from toBuilder with the block's
 * changes applied.
 */
@file:Suppress("UNUSED_ENUM_ENTRY", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
@file:JvmName("BatchReadKtKt")

package com.lanvovo.protocol

public inline fun _initializebatchRead(block: com.`lanvovo`.protocol.BatchReadKt.Dsl.() -> kotlin.Unit): Protos.BatchRead =
  com.`lanvovo`.protocol.BatchReadKt.Dsl._create(Protos.BatchRead.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
@kotlin.Suppress("NOTHING_TO_INLINE")
public inline fun Protos.BatchRead.copy(block: com.`lanvovo`.protocol.BatchReadKt.Dsl.() -> kotlin.Unit): Protos.BatchRead =
  com.`lanvovo`.protocol.BatchReadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@kotlin.Suppress("NOTHING_TO_INLINE")
public inline fun Protos.BatchRead.Request.copy(block: BatchReadKt.RequestKt.Dsl.() -> kotlin.Unit): Protos.BatchRead.Request =
  BatchReadKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged; msg.copy { msgId = 7 } returns a new message with msgId 7 and
 * the same senderId, groupId and topicId.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.Suppress("NOTHING_TO_INLINE")
public inline fun Protos.BatchRead.Request.ReadMessage.copy(block: BatchReadKt.RequestKt.ReadMessageKt.Dsl.() -> kotlin.Unit): Protos.BatchRead.Request.ReadMessage =
  BatchReadKt.RequestKt.ReadMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
