/*
 * adjustParams builds from a fresh builder, and copy builds from toBuilder() of an existing
 * message, which stays unchanged.
 */
@file:JvmName("AdjustParamsKtKt")

package com.lanvovo.protocol

/**
 * The JVM name begins with a hyphen, which is not a legal Java identifier, so Java sources cannot
 * call it, while Kotlin calls it as adjustParams.
 */
@kotlin.jvm.JvmName("-initializeadjustParams")
inline fun adjustParams(block: com.lanvovo.protocol.AdjustParamsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.AdjustParams =
    com.lanvovo.protocol.AdjustParamsKt.Dsl._create(com.lanvovo.protocol.Protos.AdjustParams.newBuilder()).apply { block() }._build()

inline fun com.lanvovo.protocol.Protos.AdjustParams.copy(block: com.lanvovo.protocol.AdjustParamsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.AdjustParams =
    com.lanvovo.protocol.AdjustParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
