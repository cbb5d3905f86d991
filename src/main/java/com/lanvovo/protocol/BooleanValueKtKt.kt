/*
 * Builds a BooleanValue from an empty builder, or copies an existing one with the block's changes
 * applied.
 */
@file:Suppress("UNUSED_ENUM_ENTRY", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
@file:JvmName("BooleanValueKtKt")

package com.lanvovo.protocol

public inline fun _initializebooleanValue(block: com.`lanvovo`.protocol.BooleanValueKt.Dsl.() -> kotlin.Unit): Protos.BooleanValue =
  com.`lanvovo`.protocol.BooleanValueKt.Dsl._create(Protos.BooleanValue.newBuilder()).apply { block() }._build()

/**
 * For example, v.copy { value = !value } returns a message with the flag flipped and leaves v as
 * it was.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.Suppress("NOTHING_TO_INLINE")
public inline fun Protos.BooleanValue.copy(block: com.`lanvovo`.protocol.BooleanValueKt.Dsl.() -> kotlin.Unit): Protos.BooleanValue =
  com.`lanvovo`.protocol.BooleanValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
