/*
 * Kotlin builder-DSL entry points for the Recovery protobuf message and its nested messages. Each
 * function wraps a protobuf builder in the matching Dsl and runs the caller's block against it.
 * Fresh messages start from newBuilder(), while the copy functions start from toBuilder() of an
 * existing message, so only fields the block sets differ. The result comes from _build(), which
 * calls build() on that same builder. The OrNull property turns an unset message field into null.
 */
package com.lanvovo.protocol

/**
 * The JVM name begins with a hyphen, which is not a valid Java identifier, so only Kotlin code can
 * call this function by name.
 */
@kotlin.jvm.JvmName("-initializerecovery")
public inline fun recovery(block: com.lanvovo.protocol.RecoveryKt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery =
  com.lanvovo.protocol.RecoveryKt.Dsl._create(com.lanvovo.protocol.Protos.Recovery.newBuilder()).apply { block() }._build()

/**
 * toBuilder() gives a new builder holding this message's fields, and protobuf messages are
 * immutable, so the receiver is left as it was and a new message is returned.
 */
public inline fun com.lanvovo.protocol.Protos.Recovery.copy(block: com.lanvovo.protocol.RecoveryKt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery =
  com.lanvovo.protocol.RecoveryKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Recovery.SecurityKeyCheckRequest.copy(block: com.lanvovo.protocol.RecoveryKt.SecurityKeyCheckRequestKt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery.SecurityKeyCheckRequest =
  com.lanvovo.protocol.RecoveryKt.SecurityKeyCheckRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Recovery.SecurityKeyCheckResponse.copy(block: com.lanvovo.protocol.RecoveryKt.SecurityKeyCheckResponseKt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery.SecurityKeyCheckResponse =
  com.lanvovo.protocol.RecoveryKt.SecurityKeyCheckResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Recovery.RecoverRequestV2.copy(block: com.lanvovo.protocol.RecoveryKt.RecoverRequestV2Kt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery.RecoverRequestV2 =
  com.lanvovo.protocol.RecoveryKt.RecoverRequestV2Kt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasAdjustParams() tells an unset field apart from one set to its default, which
 * getAdjustParams() alone cannot do. Because the receiver is the OrBuilder interface, this works
 * on both messages and builders.
 */
public val com.lanvovo.protocol.Protos.Recovery.RecoverRequestV2OrBuilder.adjustParamsOrNull: com.lanvovo.protocol.Protos.AdjustParams?
  get() = if (hasAdjustParams()) getAdjustParams() else null

public inline fun com.lanvovo.protocol.Protos.Recovery.RecoveryResponseV2.copy(block: com.lanvovo.protocol.RecoveryKt.RecoveryResponseV2Kt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery.RecoveryResponseV2 =
  com.lanvovo.protocol.RecoveryKt.RecoveryResponseV2Kt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Recovery.KeyBundleV2.copy(block: com.lanvovo.protocol.RecoveryKt.KeyBundleV2Kt.Dsl.() -> Unit): com.lanvovo.protocol.Protos.Recovery.KeyBundleV2 =
  com.lanvovo.protocol.RecoveryKt.KeyBundleV2Kt.Dsl._create(this.toBuilder()).apply { block() }._build()
