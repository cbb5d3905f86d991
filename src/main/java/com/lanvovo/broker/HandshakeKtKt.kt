/*
 * Top-level entry points for the Handshake DSL: handshake builds a new message from an empty
 * builder. The three copy overloads rebuild an existing Handshake, Request or Response from its
 * toBuilder() state, so fields the block does not touch keep their current values and the receiver
 * itself is left unchanged.
 */
package com.lanvovo.broker

@kotlin.jvm.JvmName("_initializehandshake")
inline fun handshake(block: com.lanvovo.broker.HandshakeKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Handshake =
  com.lanvovo.broker.HandshakeKt.Dsl._create(com.lanvovo.broker.KeyProtos.Handshake.newBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.Handshake.copy(block: com.lanvovo.broker.HandshakeKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Handshake =
  com.lanvovo.broker.HandshakeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.Handshake.Request.copy(block: com.lanvovo.broker.HandshakeKt.RequestKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Handshake.Request =
  com.lanvovo.broker.HandshakeKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.Handshake.Response.copy(block: com.lanvovo.broker.HandshakeKt.ResponseKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Handshake.Response =
  com.lanvovo.broker.HandshakeKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
