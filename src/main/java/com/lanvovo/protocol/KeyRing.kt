/*
 * Builds and copies KeyRing and KeyRing.PrivateKey messages through a Kotlin builder block: each
 * function wraps a protobuf builder in its Dsl, runs the block on it, then builds.
 */
@file:kotlin.jvm.JvmName("KeyRingKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializekeyRing")
public inline fun keyRing(block: KeyRingKt.Dsl.() -> Unit): Protos.KeyRing =
  KeyRingKt.Dsl._create(Protos.KeyRing.newBuilder()).apply { block() }._build()
public inline fun Protos.KeyRing.copy(block: KeyRingKt.Dsl.() -> Unit): Protos.KeyRing =
  KeyRingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun Protos.KeyRing.PrivateKey.copy(block: KeyRingKt.PrivateKeyKt.Dsl.() ->
    Unit): Protos.KeyRing.PrivateKey =
  KeyRingKt.PrivateKeyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
