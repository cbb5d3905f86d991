/*
 * Top-level Kotlin factories for SignatureHeader: signatureHeader fills a new builder through the
 * caller's block, and copy applies the block to a builder copy of the receiver, leaving the
 * receiver unchanged.
 */
@file:JvmName("SignatureHeaderKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializesignatureHeader")
public inline fun signatureHeader(block: SignatureHeaderKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.SignatureHeader =
  SignatureHeaderKt.Dsl._create(com.lanvovo.protocol.Protos.SignatureHeader.newBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.SignatureHeader.copy(block: SignatureHeaderKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.SignatureHeader =
  SignatureHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
