/*
 * Holds the entry points for the Networks DSL. networks starts from an empty builder, and the two
 * copy overloads, one per message type, start from toBuilder() of the receiver, so its fields
 * carry over and only those the block changes differ.
 */
@file:kotlin.jvm.JvmName("NetworksKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializenetworks")
public inline fun networks(block: com.lanvovo.protocol.NetworksKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.Networks =
  com.lanvovo.protocol.NetworksKt.Dsl._create(com.lanvovo.protocol.ContactsProto.Networks.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.ContactsProto.Networks.copy(block: com.lanvovo.protocol.NetworksKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.Networks =
  com.lanvovo.protocol.NetworksKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * For example, request.copy { clearContext() } returns a request whose context is at its default.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.ContactsProto.Networks.JoinRequest.copy(block: com.lanvovo.protocol.NetworksKt.JoinRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.Networks.JoinRequest =
  com.lanvovo.protocol.NetworksKt.JoinRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
