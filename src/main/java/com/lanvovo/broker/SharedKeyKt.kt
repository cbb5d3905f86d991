/*
 * Provides the top-level sharedKey builder and copy extensions for SharedKey, Request and
 * Response. sharedKey starts from an empty builder, while each copy starts from toBuilder() of an
 * existing message. The block therefore sees the current field values, and only what it changes
 * differs in the result; the receiver message itself is not modified.
 */
package com.lanvovo.broker

@kotlin.jvm.JvmName("_initializesharedKey")
public inline fun sharedKey(block: com.lanvovo.broker.SharedKeyKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.SharedKey =
  com.lanvovo.broker.SharedKeyKt.Dsl._create(com.lanvovo.broker.KeyProtos.SharedKey.newBuilder()).apply { block() }._build()
inline fun com.lanvovo.broker.KeyProtos.SharedKey.copy(block: com.lanvovo.broker.SharedKeyKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.SharedKey =
  com.lanvovo.broker.SharedKeyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.SharedKey.Request.copy(block: com.lanvovo.broker.SharedKeyKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.SharedKey.Request =
  com.lanvovo.broker.SharedKeyKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * For example, response.copy { clearPhase2Pk() } returns a Response with the same
 * encryptedKeyBundleList and an unset phase2Pk.
 */
public inline fun com.lanvovo.broker.KeyProtos.SharedKey.Response.copy(block: com.lanvovo.broker.SharedKeyKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.SharedKey.Response =
  com.lanvovo.broker.SharedKeyKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
