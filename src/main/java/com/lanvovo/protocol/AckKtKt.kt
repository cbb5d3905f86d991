/*
 * _initializeack builds an Ack from a fresh builder, while copy starts from toBuilder() of an
 * existing Ack, so that message stays unchanged and only the fields the block assigns differ.
 */
@file:JvmName("AckKtKt")

package com.lanvovo.protocol

inline fun _initializeack(block: com.lanvovo.protocol.AckKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Ack =
    com.lanvovo.protocol.AckKt.Dsl._create(com.lanvovo.protocol.Protos.Ack.newBuilder()).apply { block() }._build()

inline fun com.lanvovo.protocol.Protos.Ack.copy(block: com.lanvovo.protocol.AckKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Ack =
    com.lanvovo.protocol.AckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
