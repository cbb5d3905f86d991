/*
 * Top-level entry points for OIDCConfig: oIDCConfig fills an empty builder, while copy starts from
 * an existing message's toBuilder, which leaves that message unchanged.
 */
@file:kotlin.jvm.JvmName("OIDCConfigKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializeoIDCConfig")
public inline fun oIDCConfig(block: com.lanvovo.protocol.OIDCConfigKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.OIDCConfig =
  com.lanvovo.protocol.OIDCConfigKt.Dsl._create(com.lanvovo.protocol.Protos.OIDCConfig.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.OIDCConfig.copy(block: com.lanvovo.protocol.OIDCConfigKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.OIDCConfig =
  com.lanvovo.protocol.OIDCConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
