/*
 * Entry points for the WallSearchRequest DSL. wallSearchRequest starts from an empty builder,
 * while copy seeds the builder from an existing request's toBuilder(), so the receiver stays
 * unchanged and only fields touched in the block differ.
 */
@file:kotlin.jvm.JvmName("WallSearchRequestKtKt")
package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializewallSearchRequest")
public inline fun wallSearchRequest(block: com.lanvovo.protocol.WallSearchRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.WallSearchRequest =
  com.lanvovo.protocol.WallSearchRequestKt.Dsl._create(com.lanvovo.protocol.HistoryProtos.WallSearchRequest.newBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.HistoryProtos.WallSearchRequest.copy(block: com.lanvovo.protocol.WallSearchRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.WallSearchRequest =
  com.lanvovo.protocol.WallSearchRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
